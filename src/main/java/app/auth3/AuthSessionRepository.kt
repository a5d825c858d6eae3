/*
 * Holds session and auth state in three places: AppPreferences (analytics flag, access token,
 * survey id, pin key, initialization vector), JwtTokenLocalStore (refresh token, expiry
 * timestamp), and private fields that live only as long as this instance (JWT, timestamp, expiry,
 * effective date). Client id, client secret and base URL are read from the current environment on
 * each call. The public key is fetched through the KeyProvider, and request failures are
 * rewrapped.
 */
package app.auth3

import app.analytics.Analytics
import app.data.StripeConfig
import data.entities.authorisation.PublicKeyResponseDTO
import environment.EnvironmentService
import ie.mivania.commonDomain.exceptions.FailedRequest
import org.joda.time.DateTime
import app.preferences.AppPreferences
import app.storage.JwtTokenLocalStore

class AuthSessionRepository(
    private val sharedPrefsWrapper: AppPreferences,
    private val environmentService: EnvironmentService,
    private val analytics: Analytics,
    private val authClient: KeyProvider,
    private val jwtTokenLocalStore: JwtTokenLocalStore
) : StripeConfig {
    /**
     * Sets both the analytics library and the stored preference from the same flag, which keeps
     * them in step.
     */
    override fun setAuthState(enabled: Boolean) {
        analytics.setAnalyticEnabled(enabled)
        sharedPrefsWrapper.isAnalyticsEnabled = enabled
    }

    override fun savedToken(): String? {
        return jwtTokenLocalStore.getRefreshToken()
    }

    override fun saveRefreshToken(refreshToken: String) {
        jwtTokenLocalStore.setRefreshToken(refreshToken)
    }

    override fun getJwtToken(): String {
        // Returns an empty string, not null, when no JWT has been saved in this instance.
        return tokenValue ?: ""
    }

    fun setSurveyId(vhiSurveyId: String) {
        sharedPrefsWrapper.surveyId = vhiSurveyId
    }

    /**
     * Read on each call, so a change of the current environment shows up without rebuilding this
     * object.
     */
    override fun getClientSecret(): String =
        environmentService.currentEnvironment().clientSecret

    override fun getClientId(): String =
        environmentService.currentEnvironment().clientId

    override fun getInitializationVector(): ByteArray? = sharedPrefsWrapper.initializationVector

    fun hasValidSession(): Boolean {
        return sharedPrefsWrapper.isAnalyticsEnabled
    }

    override fun clear() {
        sharedPrefsWrapper.clearCryptoPrefs()
    }

    override fun saveJwtToken(token: String) {
        tokenValue = token
    }

    override fun isLoggedIn(): Boolean = sharedPrefsWrapper.isUserLoggedIn

    override fun getAccessToken(): String? = sharedPrefsWrapper.accessToken

    val apiUrl: String
        get() = environmentService.currentEnvironment().baseUrl

    override fun saveTokenExpiry(expiry: Long) {
        jwtTokenLocalStore.setExpirationTimestamp(expiry)
    }

    override fun getTimestampMillis(): Long? {
        return storedTimestampMillis
    }

    override fun setExpiry(expiryMillis: Long) {
        this.expiryMillis = expiryMillis
    }

    /**
     * Kept only in memory and lost with this instance; saveJwtToken is its only writer.
     */
    private var tokenValue: String? = null
    private var expiryMillis: Long? = null

    override fun getUserId(): String? = sharedPrefsWrapper.emailAddress

    override fun setTimestamp(timestampMillis: Long) {
        storedTimestampMillis = timestampMillis
    }

    override suspend fun publicKey(): String {
        return try {
            (authClient.publicKey() as PublicKeyResponseDTO).toPublicKey()
        } catch (exception: FailedRequest) {
            // Throws a plain Exception that keeps the original failure as its cause.
            throw Exception("Failed to fetch public key: ${exception.message}", exception)
        }
    }

    override fun getEncryptedKey(): String? = sharedPrefsWrapper.pinKey

    val sessionToken: String?
        get() = sharedPrefsWrapper.surveyId

    override fun saveAccessToken(tokenType: String, accessToken: String) {
        // Stored with the type as a prefix. For example, type "Bearer" and token "abc" give
        // "Bearer abc", which getAccessToken returns unchanged.
        sharedPrefsWrapper.accessToken =
            tokenType + ' ' + accessToken
    }

    /**
     * Starts at construction time, so getTimestampMillis returns that moment until setTimestamp is
     * called.
     */
    private var storedTimestampMillis: Long = DateTime.now().millis

    private var effectiveDateMillis: Long = 0L

    override fun setEffectiveDate(effectiveDate: Long) {
        effectiveDateMillis = effectiveDate
    }
}
