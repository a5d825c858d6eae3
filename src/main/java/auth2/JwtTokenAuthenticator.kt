/*
 * Handles OkHttp authentication challenges for JWT calls, retrying with a Bearer header built from
 * either a JWT stored since the request was sent or a freshly refreshed one. Unlike a null return,
 * a failed refresh throws, so the call fails with the refresh error as cause.
 */
package auth2

import app.data.StripeConfig
import app.usecase2.executeWithoutParams
import java.io.IOException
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
     * Returns a retry request, or throws IOException when the refresh fails, which ends the call.
     */
    override fun authenticate(route: Route?, response: Response): Request {
        // Locking serializes concurrent challenges so a single refresh serves them all; later
        // callers see the new stored JWT and reuse it.
        return synchronized(this) {
            val currentJwtToken = authRepository.getJwtToken()
            val newToken = if (currentJwtToken.isNotEmpty()) {
                val previousHeaderToken = response.request.header("Authorization")
                // Stripping the prefix lets header "Bearer abc" equal stored "abc", meaning that
                // JWT was rejected; a missing header never matches, so the stored JWT is reused.
                if (currentJwtToken == previousHeaderToken?.replace(
                        "Bearer ",
                        ""
                    )
                ) refreshJwtToken() else currentJwtToken
            } else {
                refreshJwtToken()
            }
            // If no token is stored, the token may be empty, which sends "Bearer " alone.
            response.request.newBuilder().header("Authorization", "Bearer $newToken").build()
        }
    }

    private fun refreshJwtToken(): String {
        try {
            // runBlocking holds the OkHttp thread until the suspending refresh finishes.
            runBlocking {
                decryptAndRefreshTokenInteractor.executeWithoutParams()
            }
        } catch (e: Exception) {
            Timber.w("JwtTokenAuthenticator: $e")
            throw IOException("Token refresh failed", e)
        }

        // The JWT is read back from the repository after the refresh.
        return authRepository.getJwtToken()
    }
}
