package app.services

import app.model.SupportService
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.CoroutineUseCase
import coroutines.DispatcherProvider

class ServiceUtilEligibilitiesUseCase(private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<Boolean, SupportService>(dispatcherProvider.getDispatcher()) {

    /**
     * A null result and a null eligible flag both give false, so only an explicit true passes.
     */
    override suspend fun doExecute(parameters: SupportService): Boolean
            = getEligibilitiesForServiceUtilInteractor.invoke(parameters, false)?.eligible == true
}
