/*
 * Turns the person's policies into the team contacts that serve them, listing each contact once.
 * The loader is executed, each policy's product type is lowercased and looked up among the given
 * contacts, and when nothing results the COR contact stands in alone.
 */
package app.cover.eligibility

import app.contact2.ContactLookup
import app.contact2.TeamContactModel
import app.common3.DispatcherProvider
import app.interactor.PersonIdLoader
import app.model2.PolicyIdentifier
import app.usecase2.CoroutineUseCase
import app.usecase2.execute

class GetDistinctPoliciesUseCase(
  private val getPolicies: PersonIdLoader,
  dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<List<TeamContactModel>, List<TeamContactModel>>(dispatcherProvider.dispatcher()) {

  override suspend fun doWork(params: List<TeamContactModel>): List<TeamContactModel> {
    return fetchDistinctPolicies(params)
  }

  @Suppress("RedundantSuspendModifier")
  suspend fun fetchDistinctPolicies(contacts: List<TeamContactModel>): List<TeamContactModel> {
    // Dedup keys on description plus contactNumber and keeps the first match, so two policies that
    // resolve to one contact yield a single entry.
    var policies = (execute(getPolicies, false) as List<PolicyIdentifier>)
      .map(PolicyIdentifier::productType)
      .map(String::lowercase)
      .map { ContactLookup.findByProductType(contacts, it) }
      .distinctBy { it.description + it.contactNumber }

    if (policies.isEmpty()) {
      policies = listOf(ContactLookup.findByProductType(contacts, "COR"))
    }

    return policies
  }
}
