/*
 * Builds one team contact per non-PMS policy and, unlike the distinct variant, keeps duplicates.
 * Each policy's lowercased product type picks a contact from the given list, and an empty policy
 * list falls back to the COR contact.
 */
package app.cover.eligibility

import app.contact2.ContactLookup
import app.contact2.TeamContactModel
import app.common3.DispatcherProvider
import app.model2.PolicyIdentifier
import app.profile.GetNonPmsPoliciesInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.execute

class GetPolicyListUseCase(
  private val getPolicies: GetNonPmsPoliciesInteractor,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<List<TeamContactModel>, List<TeamContactModel>>(dispatcherProvider.dispatcher()) {

  override suspend fun doWork(params: List<TeamContactModel>): List<TeamContactModel> {
    return fetchPolicies(params)
  }

  @Suppress("RedundantSuspendModifier")
  suspend fun fetchPolicies(contacts: List<TeamContactModel>): List<TeamContactModel> {
    var policies = execute(getPolicies, false)
      .map { policy: PolicyIdentifier -> policy }
      .map { policy ->
        val contact = ContactLookup.findByProductType(contacts, policy.productType.lowercase())
        // The copy shows the policy's own description, or an empty string when it has none, while
        // the looked-up contact in the input list keeps its original text.
        contact.copy(description = policy.description.orEmpty())
      }

    if (policies.isEmpty()) {
      policies = listOf(ContactLookup.findByProductType(contacts, "COR"))
    }

    return policies
  }
}
