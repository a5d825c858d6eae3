/*
 * Turns the non-PMS policies into CCTeamContactModel entries. Each is built from the contact that
 * ContactLookup.findByProductType returns for the policy's product code, with the policy's
 * description and reference copied in; a null becomes "".
 */
package policy.team

import app.contact2.ContactLookup
import app.contact2.TeamContactModel
import app.common3.DispatcherProvider
import app.profile.GetNonPmsPoliciesInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import booking.CCTeamContactModel

class PolicyListMapper(
    private val getPolicies: GetNonPmsPoliciesInteractor,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<List<TeamContactModel>, List<CCTeamContactModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(teamContacts: List<TeamContactModel>): List<CCTeamContactModel> =
        InteractorExecutor.execute(getPolicies).map {
            CCTeamContactModel(
                ContactLookup.findByProductType(teamContacts, it.productCode)
            ).copy(
                description = it.description ?: "",
                policyReference = it.policyReference ?: ""
            )
        }.let { ccModelList ->
            if (ccModelList.isNullOrEmpty()) {
                // With no policies the result is still not empty: a single model for product type
                // "COR" is returned, with no description or reference set by this code.
                listOf(CCTeamContactModel(ContactLookup.findByProductType(teamContacts, "COR")))
            } else ccModelList
        }
}
