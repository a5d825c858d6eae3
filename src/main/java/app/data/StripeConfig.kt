package app.data

/**
 * The signed-in member's token store: access, JWT and refresh tokens, their expiry and the keys
 * used to encrypt the refresh token.
 */
interface StripeConfig {
    fun getAccessToken(): String?

    /**
     * Stores type and token together as one Authorization value.
     */
    fun saveAccessToken(tokenType: String, accessToken: String)

    fun getJwtToken(): String

    fun saveJwtToken(token: String)

    fun savedToken(): String?

    fun saveRefreshToken(refreshToken: String)

    fun saveTokenExpiry(expiry: Long)

    fun setExpiryTime(expiryMillis: Long)

    fun setServerTime(timestampMillis: Long)

    /** The server time last set, or this store's creation time. */
    fun getTimestampMillis(): Long?

    fun setEffectiveDate(effectiveDate: Long)

    fun encryptionKey(): String?

    val initializationVector: ByteArray?

    fun getClientId(): String

    fun getClientSecret(): String

    fun getUserId(): String?

    fun isLoggedIn(): Boolean

    fun setAuthState(enabled: Boolean)

    fun clearStoredCryptographicElements()

    /**
     * The only suspending member here; every other accessor is synchronous.
     */
    suspend fun publicKey(): String
}
