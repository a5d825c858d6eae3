package auth2

import app.data.StripeConfig
import app.usecase2.executeWithoutParams
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import refreshtoken.RefreshTokenUseCase
import timber.log.Timber

class JwtTokenAuthenticator(
    private val authRepository: StripeConfig,
    private val decryptAndRefreshTokenInteractor: RefreshTokenUseCase
) : Authenticator {

    /**
     * Always returns a retry request; it never returns null to stop retrying.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        // One refresh at a time; waiting callers see the new token differs from their header.
        return synchronized(this) {
            val currentJwtToken = authRepository.getJwtToken()
            val newToken = if (currentJwtToken.isNotEmpty()) {
                val previousHeaderToken = response.request.header("Authorization")
                // The header is compared with its "Bearer " prefix removed.
                if (currentJwtToken == previousHeaderToken?.replace(
                        "Bearer ",
                        ""
                    )
                ) refreshJwtToken() else currentJwtToken
            } else {
                refreshJwtToken()
            }
            // If the refresh failed, the token may be empty, which sends "Bearer " alone.
            response.request.newBuilder().header("Authorization", "Bearer $newToken").build()
        }
    }

    private fun refreshJwtToken(): String {
        try {
            runBlocking {
                decryptAndRefreshTokenInteractor.executeWithoutParams()
            }
        } catch (e: Exception) {
            Timber.w("JwtTokenAuthenticator: $e")
        }

        return authRepository.getJwtToken()
    }
}
