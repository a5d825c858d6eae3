/*
 * Handles OkHttp authentication challenges for access-token calls: authenticate picks a token,
 * refreshing it through the use case when needed, checks its characters and returns a retry
 * request, or null to give up and let the failed response through. Refreshing blocks the OkHttp
 * thread. Tokens with characters OkHttp would reject in a header are reported to Crashlytics
 * instead of being sent.
 */
package auth2

import app.data.StripeConfig
import app.usecase2.executeWithoutParams
import com.google.firebase.crashlytics.FirebaseCrashlytics
import data.exception.InvalidTokenCharsException
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route
import refreshtoken.RefreshTokenUseCase
import timber.log.Timber

class AccessTokenAuthenticator(
    private val authRepository: StripeConfig,
    private val decryptAndRefreshTokenInteractor: RefreshTokenUseCase,
    private val crashlytics: FirebaseCrashlytics
) : Authenticator {
    override fun authenticate(route: Route?, response: Response): Request? {
        // The lock on this instance queues concurrent challenges, so the first one refreshes and
        // later ones find a stored token that differs from what they sent and reuse it.
        return synchronized(this) {
            val currentAccessToken = authRepository.getAccessToken()
            val newAccessToken = currentAccessToken?.let {
                // This return null leaves authenticate itself, so a failed request sent without an
                // Authorization header is not retried.
                val previousHeaderToken =
                    response.request.header("Authorization") ?: return null

                // A match means the stored token is the one just rejected, so it must be
                // refreshed, and a failed refresh ends with no retry.
                if (currentAccessToken == previousHeaderToken) {
                    refreshAccessToken() ?: return null
                } else {
                    currentAccessToken
                }
            } ?: refreshAccessToken()

            newAccessToken?.run {
                // Only tab and codes 32 to 126 pass, so a token ending in a newline (code 10) is
                // treated as invalid.
                val isInvalidToken = !isPrintableAscii()

                if (isInvalidToken) {
                    val host = route?.address?.url
                    crashlytics.recordException(
                        InvalidTokenCharsException(
                            host.toString().replace(Regex("\\d"), "*"),
                            this
                        )
                    )
                    return@run null
                }
                // header replaces any Authorization value already on the failed request rather
                // than adding a second one.
                buildAuthorizedRequest(response, this)
            }
        }
    }

    private fun buildAuthorizedRequest(
        response: Response,
        newAccessToken: String
    ): Request {
        return response.request.newBuilder()
            .header("Authorization", newAccessToken)
            .build()
    }

    /**
     * Refresh failures are logged and yield null; otherwise the result is whatever the repository
     * holds afterwards, possibly null.
     */
    private fun refreshAccessToken(): String? {
        try {
            runBlocking {
                decryptAndRefreshTokenInteractor.executeWithoutParams()
            }
        } catch (e: Exception) {
            Timber.w("AccessTokenAuthenticator: $e")
            return null
        }

        // The refresh result is read back from the repository rather than from the use case's
        // return value.
        return authRepository.getAccessToken()
    }

    private fun String.isPrintableAscii() =
        this.all { char: Char -> char.code.isPrintableAscii() }

    // Tab or any printable ASCII character (space through '~')
    private fun Int.isPrintableAscii() =
        this == 9 || this in 32..126
}
