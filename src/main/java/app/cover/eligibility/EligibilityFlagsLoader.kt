/*
 * Fetches the policy list from getNonPoliciesInteractor and wraps it in a DataForPolicyTriage with
 * three flags derived from the policy codes: whether the mix of codes is valid, whether no DNT
 * code is present and whether no TRV code is present. execute delegates to loadEligibilityFlags,
 * which makes the single fetch and passes the same list to each check. The checks keep no state,
 * so they can also be called on any list directly.
 */
package app.cover.eligibility

import app.model2.DataForPolicyTriage
import app.model2.PolicyIdentifier
import app.profile.GetNonPmsPoliciesInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.invokeWithoutParams
import app.common3.DispatcherProvider

class EligibilityFlagsLoader(
    private val getNonPoliciesInteractor: GetNonPmsPoliciesInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, DataForPolicyTriage>(dispatcherProvider.dispatcher()) {

    companion object {
        private const val DENTITECS = "DNT"
        private const val TRAVEL = "TRV"
        private const val GIFT_LOUNGES = "GL"
    }

    override suspend fun execute(param: UseCaseParams): DataForPolicyTriage {
        return loadEligibilityFlags(param)
    }

    suspend fun loadEligibilityFlags(param: UseCaseParams): DataForPolicyTriage {
        val policies: List<PolicyIdentifier> = getNonPoliciesInteractor.invokeWithoutParams(false)

        // Argument order matters here: the DNT flag is passed before the TRV flag.
        return DataForPolicyTriage(
            policies,
            hasValidCombination(policies),
            isWithoutDnt(policies),
            isWithoutTrv(policies)
        )
    }

    // Not valid for a single gift-lounges policy, or when both travel and DNT policies are present.
    fun hasValidCombination(policies: List<PolicyIdentifier>): Boolean {
        // The single-policy test is a substring match, so ["GL1"] gives false while ["GL1", "COR"]
        // passes this step.
        if (policies.size == 1 && policies[0].code.contains(GIFT_LOUNGES)) {
            return false
        }
        // Exact code equality is used here, and an empty list reaches true.
        if (policies.any { it.code == TRAVEL } && policies.any { it.code == DENTITECS }) {
            return false
        }
        return true
    }

    fun isWithoutTrv(policies: List<PolicyIdentifier>): Boolean {
        return !policies.any { it.code == TRAVEL }
    }

    fun isWithoutDnt(policies: List<PolicyIdentifier>): Boolean {
        return !policies.any { it.code == DENTITECS }
    }
}
