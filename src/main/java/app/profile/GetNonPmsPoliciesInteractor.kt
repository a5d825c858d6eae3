/*
 * Loads the user's policy identifiers through PersonIdLoader and drops every one whose policyType
 * contains PMS, ignoring case.
 */
package app.profile

import app.interactor.PersonIdLoader
import app.model2.PolicyIdentifier
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetNonPmsPoliciesInteractor(val getPoliciesInteractor: PersonIdLoader, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, List<PolicyIdentifier>>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): List<PolicyIdentifier> {
        return getNonPmsPolicies(params)
    }

    suspend fun getNonPmsPolicies(params: UseCaseParams): List<PolicyIdentifier> {
        val policyList = getPoliciesInteractor.execute(false)
        return policyList.filterNot {
            // The second argument makes the match case-insensitive: types "pms" or "NonPMS" are
            // removed while "Health" stays; an empty list yields an empty list.
            it.policyType.contains(PMS, true)
        }
    }

    companion object {
        private const val PMS = "PMS"
    }
}
