/*
 * Use case that asks the one-time-password repository to request a code, sending the stored access
 * token with the caller's details gathered in Params.
 */
package app.dashboard.di

import app.data.OneTimePasswordRepository
import ie.mivania.commonDomain.exceptions.NoAccessToken
import app.data.StripeConfig
import app.usecase2.CoroutineUseCase
import app.common3.DispatcherProvider

class RequestOneTimePasswordUseCase(
    private val oneTimePasswordRepositoryOld: OneTimePasswordRepository,
    private val authRepository: StripeConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<RequestOneTimePasswordUseCase.Params, Unit>(dispatcherProvider.dispatcher()) {

    suspend fun requestOneTimePassword(params: Params) {
        // A missing token throws NoAccessToken before the repository is ever called.
        val bearerToken = authRepository.getAccessToken() ?: throw NoAccessToken()
        // The six strings are passed by position, so reordering them here or in Params would
        // silently send the wrong values.
        oneTimePasswordRepositoryOld.requestOneTimePassword(
            bearerToken,
            params.policyNumber,
            params.firstName,
            params.lastName,
            params.phoneNumber,
            params.campaignName,
            params.type
        )
    }

    override suspend fun execute(params: Params) = requestOneTimePassword(params)

    data class Params(
        val policyNumber: String,
        val firstName: String,
        val lastName: String,
        val phoneNumber: String,
        val campaignName: String,
        val type: String
    )
}
