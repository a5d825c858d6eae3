package app.auth3

import analytics.Analytics
import app.data.StripeConfig
import environment.EnvironmentService
import ie.mivania.commonDomain.exceptions.FailedRequest
import org.joda.time.DateTime
import app.preferences.AppPreferences
import app.storage.JwtTokenLocalStore

/**
 * tokenValue, expiryMillis and storedTimestampMillis live only in memory and reset with each
 * instance; other values go to preferences or JwtTokenLocalStore.
 */
class AuthSessionRepository(
    private val sharedPrefsWrapper: AppPreferences,
    private val environmentService: EnvironmentService,
    private val analytics: Analytics,
    private val authClient: KeyProvider,
    private val jwtTokenLocalStore: JwtTokenLocalStore
) : StripeConfig {
    /**
     * Sets the analytics service and the persisted flag together so both hold the same value.
     */
    override fun setAnalyticsEnabled(enabled: Boolean) {
        analytics.setAnalyticsEnabled(enabled)
        sharedPrefsWrapper.isAnalyticsEnabled = enabled
    }

    override fun getRefreshToken(): String? {
        return jwtTokenLocalStore.getRefreshToken()
    }

    override fun setRefreshToken(refreshToken: String) {
        jwtTokenLocalStore.setRefreshToken(refreshToken)
    }

    override fun getToken(): String {
        // Before setToken is called this returns an empty string, not null.
        return tokenValue ?: ""
    }

    override fun setSurveyId(vhiSurveyId: String) {
        sharedPrefsWrapper.vhiSurveyId = vhiSurveyId
    }

    /**
     * Read from the current environment on every access, so an environment switch shows up at
     * once.
     */
    override val clientSecret: String
        get() = environmentService.currentEnvironment().clientSecret

    override val initializationVector: ByteArray
        get() = sharedPrefsWrapper.initializationVector

    override fun hasValidSession(): Boolean {
        return sharedPrefsWrapper.isAnalyticsEnabled
    }

    override fun clearSession() {
        sharedPrefsWrapper.clearCryptoPrefs()
    }

    override fun setToken(token: String) {
        tokenValue = token
    }

    override val isOnboardingComplete: Boolean
        get() = sharedPrefsWrapper.isUserLoggedIn

    override val accountId: String
        get() = sharedPrefsWrapper.accessToken

    override val apiUrl: String
        get() = environmentService.currentEnvironment().apiUrl

    override fun saveTokenExpiry(expiry: Long) {
        jwtTokenLocalStore.saveTokenExpiry(expiry)
    }

    /**
     * Defaults to this instance's creation time, so it never returns null despite the nullable
     * type.
     */
    override fun getTimestampMillis(): Long? {
        return storedTimestampMillis
    }

    override fun setExpiryMillis(expiryMillis: Long) {
        this.expiryMillis = expiryMillis
    }

    private var tokenValue: String? = null
    private var expiryMillis: Long? = null

    override val deviceId: String?
        get() = sharedPrefsWrapper.emailAddress

    override fun setTimestampMillis(timestampMillis: Long) {
        storedTimestampMillis = timestampMillis
    }

    override suspend fun publicKey(): String {
        return try {
            authClient.publicKey().toPublicKey()
        } catch (exception: FailedRequest) {
            throw Exception()
        }
    }

    override val sessionKey: String?
        get() = sharedPrefsWrapper.pinKey

    override val sessionToken: String?
        get() = sharedPrefsWrapper.vhiSurveyId

    /**
     * Stores type and token joined by one space, e.g. "Bearer" and "abc" become "Bearer abc".
     */
    override fun saveAuthorization(tokenType: String, accessToken: String) {
        sharedPrefsWrapper.accessToken =
            tokenType + ' ' + accessToken
    }

    private var storedTimestampMillis: Long = DateTime.now().millis
}
