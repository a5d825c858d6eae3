/*
 * Implements PersonClient by sending each call to PersonApi through a RetryingRequest helper, with
 * the shared networkObserver passed to every call. Most methods return whatever the helper
 * produces. Some of them pass an explicit retry count of 3. The three methods that use
 * executeChecked (consents, getPartnerAccount and validateAccount) read the HTTP status code
 * themselves and turn it into a body, an empty default or a typed exception.
 */
package app.person4

import app.network.NetworkObserver
import app.util.RetryingRequest
import ie.mivania.commonData.entities.consents.ConsentsRequestDTO
import ie.mivania.commonData.entities.consents.ConsentsResponseDTO
import ie.mivania.commonData.entities.partner.PartnerAccountRequestDTO
import ie.mivania.commonData.entities.partner.PartnerAccountResponseDTO
import ie.mivania.commonData.entities.partner.PartnerNotificationRequestDTO
import ie.mivania.commonData.entities.person.PersonAccountValidationRequestDTO
import ie.mivania.commonData.entities.person.ServiceRegisterRequestDTO
import ie.mivania.commonData.exceptions.BankAccountDetailsNotMatchedException
import ie.mivania.commonData.exceptions.BankDetailsNotFoundException
import ie.mivania.commonData.net.PersonApi
import ie.mivania.commonDomain.exceptions.FailedRequest

/**
 * Keeps no state of its own beyond the two constructor dependencies, which every method uses.
 */
class PersonRepository (
    private val api: PersonApi,
    private val networkObserver: NetworkObserver
) : PersonClient {

    /**
     * The expression body lets the return type be inferred from what executeWithRetry yields for
     * api.policies.
     */
    override suspend fun getPolicies(personId: String, includeInactive: Boolean) =
        RetryingRequest.executeWithRetry(networkObserver) {
            api.policies(personId, includeInactive)
        }

    override suspend fun getPerson(personId: String) =
        RetryingRequest.executeWithRetry(networkObserver) { api.person(personId) }

    override suspend fun consents(personId: String, partnerId: String): ConsentsResponseDTO {
        // executeChecked hands back the raw response, so the status code can be inspected below
        // instead of being handled inside the helper.
        val response = RetryingRequest.executeChecked(networkObserver) {
            api.consents(personId, partnerId)
        }
        return when(response.code()) {
            // The !! assumes a 200 always carries a body; a null body here throws
            // NullPointerException.
            200 -> response.body()!!
            // A 404 is treated as success, so a person with no consents for this partner reaches
            // callers as a default DTO rather than an exception.
            404 -> ConsentsResponseDTO() // return empty response
            else -> throw FailedRequest(response.code())
        }
    }

    /**
     * Passes an explicit retry count of 3, unlike the plain executeWithRetry calls above.
     */
    override suspend fun getBenefits(personId: String) =
        RetryingRequest.executeWithRetryCount(3, networkObserver) {
            api.getBenefits(personId)
        }

    override suspend fun getEligibilities(personId: String) =
        RetryingRequest.executeWithRetry(networkObserver) { api.getEligibilities(personId) }

    override suspend fun getGroupScheme(personId: String) =
        RetryingRequest.executeWithRetry(networkObserver){ api.getGroupScheme(personId) }

    override suspend fun getPartnerAccount(personId: String, partnerId: String): PartnerAccountResponseDTO {
        val response = RetryingRequest.executeChecked(networkObserver) {
            api.getPartnerAccount(personId, partnerId)
        }
        return when (response.code()) {
            // Both 200 and 201 count as success, and in each case the body must be non-null.
            200, 201 -> { response.body()!! }
            // A 404 becomes BankDetailsNotFoundException so callers can tell missing bank details
            // apart from the generic FailedRequest.
            404 -> { throw BankDetailsNotFoundException(response.code()) }
            else -> { throw FailedRequest(response.code()) }
        }
    }

    override suspend fun getPayableBalances(personId: String) =
        RetryingRequest.executeWithRetry(networkObserver) { api.getPayableBalances(personId) }

    override suspend fun getPersons(personId: String, firstName: String, surname: String) =
        RetryingRequest.executeWithRetryCount(3, networkObserver) {
            api.getPersons(personId, firstName, surname)
        }

    override suspend fun policyV2(personId: String, partnerId: String, policyId: String) =
        RetryingRequest.executeWithRetryCount(3, networkObserver) {
            api.policyV2(personId, partnerId, policyId)
        }

    override suspend fun registerNotifications(personId: String, dto: PartnerNotificationRequestDTO) =
        RetryingRequest.executeWithRetry(networkObserver) { api.registerNotifications(personId, dto) }

    override suspend fun registerService(personId: String, dto: ServiceRegisterRequestDTO) {
        // executeUnit is used because the response is not needed, and the function returns Unit.
        RetryingRequest.executeUnit(networkObserver) { api.registerService(personId, dto) }
    }

    override suspend fun savePartnerAccount(personId: String, partnerId: String, dto: PartnerAccountRequestDTO) {
        // The helper's result is discarded, so callers see only completion or an exception.
        RetryingRequest.executeWithRetryCount(3, networkObserver) {
            api.savePartnerAccount(personId, partnerId, dto)
        }
    }

    override suspend fun setConsents(personId: String, partnerId: String, dto: ConsentsRequestDTO) {
        RetryingRequest.executeWithRetryCount(3, networkObserver) {
            api.setConsents(personId, partnerId, dto)
        }
    }

    override suspend fun validateAccount(personId: String, partnerId: String, dto: PersonAccountValidationRequestDTO) {
        val response = RetryingRequest.executeChecked(networkObserver) {
            api.validateAccount(personId, partnerId, dto)
        }
        // Only the status matters here: 200 or 201 returns normally, and a 422 signals that the
        // submitted account details did not match.
        when(response.code()) {
            200, 201 -> {}
            422 -> throw BankAccountDetailsNotMatchedException(response.code())
            else -> throw FailedRequest(response.code())
        }
    }
}
