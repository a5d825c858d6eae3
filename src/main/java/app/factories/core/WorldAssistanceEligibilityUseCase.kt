/*
 * Reports whether the user is eligible for the WorldAssistance support service. It asks the shared
 * service eligibility use case through withDispatcher, passing false, and the UseCaseParams input
 * is accepted but never read.
 */
package app.factories.core

import app.common3.DispatcherProvider
import app.model.SupportService
import app.services.ServiceUtilEligibilitiesUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class WorldAssistanceEligibilityUseCase(
    private val isUserEligibleForServiceUtilInteractor: ServiceUtilEligibilitiesUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: UseCaseParams) = isEligibleForWorldAssistance(input)
    private suspend fun isEligibleForWorldAssistance(input: UseCaseParams) =
        isUserEligibleForServiceUtilInteractor.withDispatcher(SupportService.WorldAssistance, false)
}
