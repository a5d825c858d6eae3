/*
 * Turns ServiceEligibilityUseCase's answer for one support service into a Boolean: true only when
 * a result comes back and its eligible flag is true, and false for a null result.
 */
package app.services

import app.model.SupportService
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class ServiceUtilEligibilitiesUseCase(private val getEligibilitiesForServiceUtilInteractor: ServiceEligibilityUseCase, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<SupportService, Boolean>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: SupportService): Boolean
            = getEligibilitiesForServiceUtilInteractor.invoke(parameters, false)?.eligible == true
}
