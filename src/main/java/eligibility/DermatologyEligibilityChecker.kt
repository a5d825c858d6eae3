/*
 * A coroutine use case that reports whether the user is eligible for the Dermatology support
 * service. It runs on the dispatcher taken from the provider and hands off to checkEligibility,
 * which ignores its params.
 */
package eligibility

import app.common3.DispatcherProvider
import app.model.EligibilitiesContent
import app.model.SupportService
import app.usecase.ServiceEligibilityUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class DermatologyEligibilityChecker(private val eligibilitiesInteractor: ServiceEligibilityUseCase,
                                    dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(params: UseCaseParams): Boolean {
        return checkEligibility(params)
    }

    suspend fun checkEligibility(params: UseCaseParams): Boolean {
        // A null result or a false eligible flag both give false.
        return (eligibilitiesInteractor.withDispatcher(SupportService.Dermatology, false)
            as EligibilitiesContent?)?.eligible == true
    }
}
