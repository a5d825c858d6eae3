/*
 * Suspend calls for one person, each taking the person id first. Calls about a partner
 * relationship also take the partner id. Reads return DTOs, which are nullable only for policies,
 * person, policyV2 and registerNotifications. Writes return nothing, apart from
 * registerNotifications, which returns the raw ResponseBody.
 */
package app.person4

import ie.mivania.commonData.entities.account.PoliciesResponseDTOV2
import ie.mivania.commonData.entities.consents.ConsentsRequestDTO
import ie.mivania.commonData.entities.consents.ConsentsResponseDTO
import ie.mivania.commonData.entities.onlinepayments.PayableBalancesResponseDTO
import ie.mivania.commonData.entities.partner.PartnerAccountRequestDTO
import ie.mivania.commonData.entities.partner.PartnerAccountResponseDTO
import ie.mivania.commonData.entities.partner.PartnerNotificationRequestDTO
import ie.mivania.commonData.entities.person.EligibilitiesResponseDTO
import ie.mivania.commonData.entities.person.GroupSchemeResponseDTO
import ie.mivania.commonData.entities.person.PersonAccountValidationRequestDTO
import ie.mivania.commonData.entities.person.PersonResponseDTO
import ie.mivania.commonData.entities.person.PersonsResponseDTO
import ie.mivania.commonData.entities.person.ServiceRegisterRequestDTO
import ie.mivania.commonData.entities.policy.PolicyBenefitResponseDTOV2
import ie.mivania.commonData.entities.policy.PolicyResponseDTOV2
import okhttp3.ResponseBody

/**
 * The person client over PersonApi: each call answers with the response body or throws
 * FailedRequest.
 */
interface PersonClient {
    /**
     * includeInactive asks for inactive policies as well. A null result means no body came back.
     */
    suspend fun getPolicies(personId: String, includeInactive: Boolean): PoliciesResponseDTOV2?

    suspend fun getPerson(personId: String): PersonResponseDTO?

    suspend fun consents(personId: String, partnerId: String): ConsentsResponseDTO

    suspend fun getBenefits(personId: String): PolicyBenefitResponseDTOV2

    suspend fun getEligibilities(personId: String): EligibilitiesResponseDTO

    suspend fun getGroupScheme(personId: String): GroupSchemeResponseDTO

    suspend fun getPartnerAccount(personId: String, partnerId: String): PartnerAccountResponseDTO

    suspend fun getPayableBalances(personId: String): PayableBalancesResponseDTO

    /**
     * Looks up persons by first name and surname, in the context of the given person.
     */
    suspend fun getPersons(personId: String, firstName: String, surname: String): PersonsResponseDTO

    /**
     * A single policy needs all three ids: the person, the partner and the policy.
     */
    suspend fun policyV2(personId: String, partnerId: String, policyId: String): PolicyResponseDTOV2?

    suspend fun registerNotifications(personId: String, dto: PartnerNotificationRequestDTO): ResponseBody?

    suspend fun registerService(personId: String, dto: ServiceRegisterRequestDTO)

    /**
     * This call and the two below it return Unit, so they give the caller no data back.
     */
    suspend fun savePartnerAccount(personId: String, partnerId: String, dto: PartnerAccountRequestDTO)

    suspend fun setConsents(personId: String, partnerId: String, dto: ConsentsRequestDTO)

    suspend fun validateAccount(personId: String, partnerId: String, dto: PersonAccountValidationRequestDTO)
}
