/*
 * Turns the user's non-PMS policies into CCTeamContactModel entries. Each entry starts from the
 * contact that ContactLookup finds for the policy's type and then takes the policy's description
 * and reference, using "" when either is null. With no policies at all, it returns one entry for
 * the "COR" contact.
 */
package evnevik

import app.contact2.ContactLookup
import app.contact2.TeamContactModel
import app.common3.DispatcherProvider
import app.profile.GetNonPmsPoliciesInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import booking.CCTeamContactModel

class PolicyTypesUseCase(
    getPolicies: GetNonPmsPoliciesInteractor, dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<List<TeamContactModel>, List<CCTeamContactModel>>(dispatcherProvider.dispatcher()) {

    private val policyFetcher = getPolicies
    override suspend fun doWork(params: List<TeamContactModel>) = buildPolicyTypes(params)

    private suspend fun buildPolicyTypes(contacts: List<TeamContactModel>): List<CCTeamContactModel> {
        val policies = InteractorExecutor.executeWithoutParams(policyFetcher, false)
        val policyTypes =
            policies.map { it }.map {
                // The lookup key is lowercased, so a policy of type "HOME" is looked up as "home".
                CCTeamContactModel(
                    ContactLookup.findByProductType(contacts, it.policyType.lowercase())
                ).copy(
                    description = it.description ?: "",
                    policyReference = it.policyReference ?: ""
                )
            }
        // Without any policies, fall back to the "COR" team contact
        if (policyTypes.isEmpty()){
            // Unlike the mapped entries above, this fallback entry does not set description or
            // policyReference.
            return listOf(CCTeamContactModel(ContactLookup.findByProductType(contacts, "COR")))
        }
        return policyTypes
    }
}
