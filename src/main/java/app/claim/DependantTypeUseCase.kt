/*
 * Picks a claimant-type label from a partner id and a list of receipts by splitting the receipts
 * into those with that partner id and all others. Any receipt of another partner makes the result
 * a dependant-child label, combined with policy holder if the partner also has receipts. Only when
 * no other receipts exist is the eligibility interactor consulted.
 */
package app.claim

import app.cover.eligibility.PolicyEligibilityUseCase
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor

class DependantTypeUseCase(

    private val isUserPolicyHolderInteractor: PolicyEligibilityUseCase,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<DependantTypeParams, String>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(parameters: DependantTypeParams): String {

        val partnerId: String = parameters.partnerId
        val receipts = parameters.receipts

        // Receipts of the given partner first, all others second
        val groups = receipts.partition { it.partnerId == partnerId }

        val policyHolderReceipts = groups.first
        val otherReceipts = groups.second

        val hasPolicyHolderReceipts = policyHolderReceipts.isNotEmpty()
        val hasDependantReceipts = otherReceipts.isNotEmpty()

        return when {
            hasPolicyHolderReceipts && hasDependantReceipts -> "policy_holder_and_child_dependant"
            hasDependantReceipts -> "child_dependant"
            // Reached with zero other receipts; a true result gives policy_holder, false gives
            // adult_dependant.
            InteractorExecutor.runWithoutParams(isUserPolicyHolderInteractor, false) -> "policy_holder"
            else -> "adult_dependant"
        }
    }
}
