/*
 * Reduces the EnhancedMidwife service eligibility to a PolicyStatus, running on the provider's
 * dispatcher.
 */
package app.usecase

import app.model.SupportService
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetEligibilities(
    private val getEligibilitiesForService: ServiceEligibilityUseCase,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, PolicyStatus>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): PolicyStatus {
        // The second argument is passed as false.
        val eligibilitiesContent = getEligibilitiesForService.withDispatcher(SupportService.EnhancedMidwife, false)
        // A null result, or an eligible flag that is false or null, both give NotEnhanced.
        return if (eligibilitiesContent?.eligible == true) {
            // An eligible result must carry a registered flag and at least one policy; the first
            // policy's reference is used.
            PolicyStatus.Enhanced(eligibilitiesContent.registered!!, eligibilitiesContent.policies.first().reference)
        } else {
            PolicyStatus.NotEnhanced
        }
    }
}
