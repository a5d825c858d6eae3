/*
 * Reports whether the user is eligible for the SwiftCare support service. It delegates to the
 * service eligibility use case with SupportService.SwiftCare and false, and the UseCaseParams
 * input is accepted but never read.
 */
package app.factories.core

import app.common3.DispatcherProvider
import app.model.SupportService
import app.services.ServiceUtilEligibilitiesUseCase
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class SwiftCareEligibilityUseCase(
    private val isUserEligibleForServiceUtilInteractor: ServiceUtilEligibilitiesUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {
    override suspend fun execute(input: UseCaseParams) = isEligibleForSwiftCare(input)

    private suspend fun isEligibleForSwiftCare(input: UseCaseParams) =
        isUserEligibleForServiceUtilInteractor.withDispatcher(SupportService.SwiftCare, false)
}
