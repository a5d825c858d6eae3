/*
 * Sends a claim to the API through the retry helper, which is given the network observer; the
 * access token is fetched inside the submitted block, and a missing token throws
 * IllegalTokenStateException.
 */
package di.network

import app.data.StripeConfig
import app.util.RetryingRequest
import com.mivania.tordetor.data.net.TordeTorAPI
import com.mivania.tordetor.data.net.SubmitClaimRequestDTO
import data.exception.IllegalTokenStateException
import app.network.NetworkObserver

/**
 * Submits claims to the API, requiring a token from [authRepository].
 */
class ClaimRepository(
    private val api: TordeTorAPI,
    private val authRepository: StripeConfig,
    private val networkObserver: NetworkObserver
) : ClaimSubmitter {

    override suspend fun submitClaim(dto: SubmitClaimRequestDTO) {
        RetryingRequest.executeWithRetry(
            networkObserver = networkObserver,
        ) {
            // The token is read inside the block passed to the retry helper, so it is fetched
            // whenever that block runs.
            val token = requireToken()
            api.submitClaim(token, dto)
        }
    }

    private fun requireToken(): String {
        // A null token becomes an exception instead of a request being sent without one.
        return authRepository.getAccessToken()
            ?: throw IllegalTokenStateException()
    }
}
