/*
 * Sends the advisory, survey and marketing consent choices, together with the partner id, to the
 * benefits repository using the stored access token.
 */
package app.usecase

import app.consent2.ConsentsRequestModel
import app.data.BenefitsRepository
import app.data.StripeConfig
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import ie.mivania.commonDomain.exceptions.NoAccessToken
import session.UpdateConsentsParams

class PersonIdSubmitUseCase(
    private val authRepository: StripeConfig,
    private val personRepositoryOld: BenefitsRepository,
    private val getPersonIdInteractor: GetPartnerId,
    dispatcherProvider: DispatcherProvider
): CoroutineUseCase<UpdateConsentsParams, Unit>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UpdateConsentsParams) = submitPersonDetails(dynamicUiState = params)

    suspend fun submitPersonDetails(
        dynamicUiState: UpdateConsentsParams
    ) {
        // The partner id is fetched before the token is checked, so this call runs even when
        // submission then fails for lack of a token.
        val personId = execute(getPersonIdInteractor, false)
        // A missing access token aborts with NoAccessToken before anything is sent.
        val token = authRepository.getAccessToken() ?: throw NoAccessToken()

        val consentsRequest = ConsentsRequestModel(
            dynamicUiState.consentAdvisory,
            dynamicUiState.consentSurveys,
            dynamicUiState.consentMarketing,
            personId
        )
        personRepositoryOld.submitConsents(token, consentsRequest)
    }
}
