/*
 * Saves a partner's bank account in two repository calls. It looks up the partner id, requires an
 * access token and builds one request from the input names, IBAN and BIC. It then sends that
 * request to PolicyRepository as a create call followed by an update call, both with the same
 * token and id.
 */
package app.claims.usecase

import app.data.PolicyRepository
import app.data.StripeConfig
import app.model.PartnerAccountRequestModel
import app.model.PersonAccountValidationRequest
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.common3.DispatcherProvider
import ie.mivania.commonDomain.exceptions.NoAccessToken
import app.usecase.GetPartnerId

class UpdateBankDetailsUseCase(
    private val authRepository: StripeConfig,
    private val personRepository: PolicyRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UpdateBankDetailsUseCase.Params, Unit>(
    dispatcherProvider.dispatcher()
) {

    override suspend fun execute(input: Params) {
        val partnerId = InteractorExecutor.execute(getPersonIdInteractor, false)
        // A null token throws NoAccessToken before any repository call, so neither the create call
        // nor the update call is sent.
        val accessToken = authRepository.getAccessToken() ?: throw NoAccessToken()

        val request = PartnerAccountRequestModel(
            iban = input.iban,
            bic = input.bic,
            accountName = fullName(input.firstName, input.lastName),
            partnerId = partnerId
        )

        // The create call runs before the update call. If it throws, the update is never sent.
        createPersonBankDetails(
            accessToken = accessToken,
            personId = partnerId,
            personRequest = request
        )

        updatePersonBankDetails(
            accessToken = accessToken,
            partnerId = partnerId,
            personRequest = request
        )
    }

    /**
     * Joins the names with one space, so "Ann" and "Lee" give "Ann Lee". An empty last name leaves
     * a trailing space.
     */
    fun fullName(firstName: String, lastName: String): String {
        return "$firstName $lastName"
    }

    /**
     * Overwrites the request's partnerId with the argument. When called from execute, both hold
     * the same id.
     */
    suspend fun updatePersonBankDetails(accessToken: String, partnerId: String, personRequest: PartnerAccountRequestModel) {
        personRepository.updateBankDetails(
            accessToken,
            personRequest.copy(partnerId = partnerId)
        )
    }

    /**
     * Only the BIC and IBAN are sent, along with personId. The account name is not included.
     */
    suspend fun createPersonBankDetails(accessToken: String, personId: String, personRequest: PartnerAccountRequestModel) {
        personRepository.createBankDetails(
            accessToken,
            personId,
            PersonAccountValidationRequest(
                bic = personRequest.bic,
                iban = personRequest.iban
            )
        )
    }

    data class Params(
        val firstName: String,
        val lastName: String,
        val iban: String,
        val bic: String
    )
}
