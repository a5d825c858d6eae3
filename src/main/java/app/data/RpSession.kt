package app.data

import app.auth2.HyprAuthData
import app.auth2.RegistrationStep
import app.model.LoginResponseModel

/**
 * The relying-party session: two-factor state kept by the security SDK and the token refresh.
 */
interface RpSession {
    /** Updates the number of retry attempts. */
    fun setRetryCount(count: Int)

    /** Returns the number of retry attempts. */
    fun getRetryCount(): Int

    /** Returns the number of failed PIN attempts. */
    fun getAttempts(): Int

    /** Returns the headers received from the RP. */
    fun getRpReceiveHeaders(): Map<String, String>

    fun isHyprEnabled(): Boolean

    fun canUseBiometrics(): Boolean

    fun isCombinedBiometricEnabled(): Boolean

    fun clearCombinedBiometricEnabled()

    fun clearTwoFactorEnabled()

    fun clearFailedPinAttempts()

    fun setForgottenPinDeregistration(enabled: Boolean)

    /** Whether a forgotten-PIN deregistration was requested. */
    fun hasIxroZa(): Boolean

    /** Sets the RP send headers for the step and answers the profile's DbId. */
    fun getAuthState(data: HyprAuthData, action: RegistrationStep): String

    suspend fun refreshAccessToken(refreshToken: String): LoginResponseModel

    /** Whether two-factor biometrics are registered as well as usable. */
    fun isBiometricSupported(): Boolean

    /** Waits until the security SDK is initialised. */
    suspend fun clearSession()

    fun clearHyprSession()

    /** Logs and clears the RP receive headers. */
    fun clearState()

    fun saveFlag(enabled: Boolean)

    /** Marks the biometric screen as seen. */
    fun clearCache()

    fun isBlocked(): Boolean

    fun isRestricted(): Boolean

    fun isEnabled(): Boolean

    fun clearBiometricRegistration()

    fun clearPinRegistration()
}
