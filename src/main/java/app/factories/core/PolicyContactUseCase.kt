/*
 * Picks the phone number or numbers to show for a policy contact, either the claims contact (input
 * true) or world assistance (input false). execute hands the flag to getPolicyContact, which first
 * returns the group concierge number if the user is in a group that has one. Otherwise it checks
 * the display flag for the requested kind. If the flag is set, fetchContactNumbers loads the team
 * contacts and policy ids, and resolveNumbers turns them into (description, number) pairs. One
 * pair becomes SingleNumber, several become MultipleNumbers, and a cleared flag gives Disabled.
 */
package app.factories.core

import app.common3.DispatcherProvider
import app.contact2.ContactLookup.findByProductType
import app.contact2.TeamContactModel
import app.interactor.PersonIdLoader
import app.providers.GetConciergeNumberUseCase
import app.providers.GetMyTeamUseCase
import app.team.GroupIdCheckInteractor
import app.team.GroupSchemeMobileLoader
import app.usecase2.CoroutineUseCase
import app.usecase2.invoke
import domain.model.myteam.PolicyContactModel

class PolicyContactUseCase(
    private val getMyTeamResponseModelInteractor: GetMyTeamUseCase,
    private val getEmergencyDataInteractor: MyTeamEmergencyUseCase,
    private val isPartOfAGroupInteractor: GroupIdCheckInteractor,
    private val hasConciergeNumberInteractor: GetConciergeNumberUseCase,
    private val getConciergeNumber: GroupSchemeMobileLoader,
    private val getPoliciesInteractor: PersonIdLoader,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<Boolean, PolicyContactModel>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(input: Boolean): PolicyContactModel {
        return getPolicyContact(input)
    }

    private suspend fun getPolicyContact(isClaimsContact: Boolean): PolicyContactModel {
        // Both flags are read before either is needed, so the emergency data use case is invoked
        // twice on every call.
        val claimsEnabled = getEmergencyDataInteractor(false).claims.shouldDisplay
        val worldAssistanceEnabled = getEmergencyDataInteractor(false).worldAssistance.shouldDisplay

        // The concierge check comes before the flags, so a group concierge number is returned even
        // when claims and world assistance are both hidden.
        if (isPartOfAGroupInteractor(false)) {
            if (hasConciergeNumberInteractor(false)) {
                val conciergeNumber = getConciergeNumber(false)!!
                return PolicyContactModel.SingleNumber(phoneNumber = conciergeNumber)
            }
        }

        when (isClaimsContact) {
            true -> if (claimsEnabled) return fetchContactNumbers(true)
            else -> if (worldAssistanceEnabled) return fetchContactNumbers(false)
        }
        return PolicyContactModel.Disabled
    }

    private suspend fun fetchContactNumbers(isClaimsContact: Boolean): PolicyContactModel {
        val myTeamResponseModel = getMyTeamResponseModelInteractor(false)
        val teamContactModel = if(isClaimsContact)
            // Claims requests use claimsTeam; world assistance requests use evneVik.
            myTeamResponseModel.claimsTeam else myTeamResponseModel.evneVik
        val policyNumbers = getPoliciesInteractor(false).map { it.policyId }
        val resolvedPolicyNumbersWithContacts = resolveNumbers(
            teamContacts = teamContactModel,
            productTypes = policyNumbers
        )

        // The result is SingleNumber only when exactly one distinct pair survives; for example,
        // two policies whose contacts share a description and number still give a SingleNumber.
        return if (resolvedPolicyNumbersWithContacts.size == 1)
            PolicyContactModel.SingleNumber(resolvedPolicyNumbersWithContacts.first().second)
        else resolvedPolicyNumbersWithContacts.let(PolicyContactModel::MultipleNumbers)
    }

    /**
     * The first distinct merges products that resolve to the same contact, and the second merges
     * different contacts that share a description and number. For example, policy ids [A, B, A],
     * where A and B resolve to contacts with equal text, reduce to one pair.
     */
    private fun resolveNumbers(
        teamContacts: List<TeamContactModel>,
        productTypes: List<String>
    ) =
        productTypes
            .map { findByProductType(teamContacts, it) }
            .distinct()
            .map { it.description to it.contactNumber }
            .distinct()
            // Without any product types, fall back to the "COR" contact
            .ifEmpty { listOf(findByProductType(teamContacts, "COR")).map { it.description to it.contactNumber } }
}
