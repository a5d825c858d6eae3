/*
 * Keeps the app's two-factor and biometric state in AppPreferences and exchanges a refresh token
 * for a new login session. Most methods are thin reads or writes of preference flags, so callers
 * share that state through sharedPrefs rather than through fields on this object. Biometric
 * availability comes from the Android BiometricManager, while header and URL work is passed on to
 * hyprFacade. fetchSession reads client credentials from the current environment, sends the
 * refresh request through executeChecked and maps the reply using the public key from
 * authRepository and jwtParser.
 */
package app.auth3

import android.content.Context
import androidx.biometric.BiometricManager
import app.api.mapping.CredentialMapper
import app.auth2.HyprAuthData
import app.auth2.RegistrationStep
import app.data.RpSession
import app.model.LoginResponseModel
import app.data.StripeConfig
import environment.EnvironmentService
import app.network.NetworkObserver
import app.preferences.AppPreferences
import app.setup.RpSetup
import app.util.executeChecked
import data.entities.authorisation.RefreshTokenRequestDTO
import data.net.AuthorisationApi
import ie.mivania.commonData.exceptions.RefreshTokenException
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class AuthSessionImpl(
    private val authRepository: StripeConfig,
    private val authApi: AuthorisationApi,
    private val environmentService: EnvironmentService,
    private val sharedPrefs: AppPreferences,
    private val context: Context,
    private val networkObserver: NetworkObserver,
    private val hyprFacade: RpSetup,
    private val logRpHeaders: Boolean,
    private val jwtParser: CredentialMapper,
) : RpSession {

    /**
     * Only BIOMETRIC_SUCCESS counts. Any other status from canAuthenticate for strong biometrics,
     * such as no hardware or nothing enrolled, gives false.
     */
    override fun canUseBiometrics(): Boolean {
        val canUse = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        return canUse == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun hasIxroZa(): Boolean {
        return sharedPrefs.isTfaDeregistrationRequested
    }

    override fun setForgottenPinDeregistration(isSessionFlag: Boolean) {
        sharedPrefs.isTfaDeregistrationRequested = isSessionFlag
    }

    /**
     * Suspends until hyprFacade has finished initialising and returns nothing else.
     */
    override suspend fun validate() {
        hyprFacade.awaitInitialized()
    }

    /**
     * Turns off both the two-factor flag and the fingerprint flag in one call.
     */
    override fun clearTwoFactorEnabled() {
        sharedPrefs.isTfaEnabled = false
        sharedPrefs.isTfaFingerprintEnabled = false
    }

    override fun isHyprEnabled(): Boolean {
        return sharedPrefs.isTfaEnabled
    }

    /**
     * Sets isTfaEnabled to true, which is the flag isHyprEnabled reads.
     */
    override fun clearPinRegistration() {
        sharedPrefs.isTfaEnabled = true
    }

    /**
     * Adds one to the stored failed PIN count, so three calls from zero leave getAttempts at 3.
     * clearFailedPinAttempts resets it to 0.
     */
    override fun clearHyprSession() {
        sharedPrefs.failedPinAttempts = sharedPrefs.failedPinAttempts + 1
    }

    override fun clearFailedPinAttempts() {
        sharedPrefs.failedPinAttempts = 0
    }

    override fun buildAuthUrl(data: HyprAuthData, action: RegistrationStep): String {
        return hyprFacade.prepareSendHeaders(action, data)
    }

    /**
     * The client id and secret are read from the environment at call time, so a change of
     * environment applies to the next refresh.
     */
    override suspend fun fetchSession(refreshToken: String): LoginResponseModel {
        val body = RefreshTokenRequestDTO(
            clientSecret = getClientSecret(),
            grantType = "refresh_token",
            clientId = getClientId(),
            refreshToken = refreshToken,
            scope = "vhi-health-assistant",
        )
        try {
            val response = executeChecked(
                networkObserver = networkObserver,
                function = {
                    authApi.refreshToken(
                        clientId = body.clientId,
                        clientSecret = body.clientSecret,
                        grantType = body.grantType,
                        refreshToken = body.refreshToken,
                        scope = body.scope,
                    )
                },
            )
            // If publicKey() returns anything other than a String, the cast throws and the general
            // catch below wraps it like any other failure.
            val jwtPublicKey =
                authRepository.publicKey() as String
            return response.toSession(jwtPublicKey, jwtParser)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other failure in the request, its retries or the token mapping, including the
            // public key lookup, reaches callers as RefreshTokenException with code 254, wrapping
            // the cause.
            val exception = RefreshTokenException(254, e)
            throw exception
        }
    }

    /**
     * Sets the fingerprint flag to true; clearCombinedBiometricEnabled sets it to false and
     * saveFlag can set either value.
     */
    override fun clearBiometricRegistration() {
        sharedPrefs.isTfaFingerprintEnabled = true
    }

    override fun clearCombinedBiometricEnabled() {
        sharedPrefs.isTfaFingerprintEnabled = false
    }

    override fun isCombinedBiometricEnabled(): Boolean {
        return sharedPrefs.isTfaFingerprintEnabled
    }

    /**
     * Both this method and isRestricted return the stored fingerprint flag, not the device check;
     * isEnabled is the one that asks BiometricManager.
     */
    override fun isBiometricSupported(): Boolean = isCombinedBiometricEnabled()

    override fun isRestricted(): Boolean = isCombinedBiometricEnabled()

    override fun isEnabled(): Boolean = canUseBiometrics()

    override fun saveFlag(isEnabled: Boolean) {
        sharedPrefs.isTfaFingerprintEnabled = isEnabled
    }

    override fun isBlocked(): Boolean {
        return sharedPrefs.isTfaBiometricsScreen
    }

    /**
     * Sets isTfaBiometricsScreen to true, which isBlocked then returns.
     */
    override fun clearCache() {
        sharedPrefs.isTfaBiometricsScreen = true
    }

    /**
     * Reads the stored hyprVersion value, which setRetryCount writes.
     */
    override fun getRetryCount(): Int {
        return sharedPrefs.hyprVersion
    }

    override fun setRetryCount(version: Int) {
        sharedPrefs.hyprVersion = version
    }

    override fun getAttempts(): Int {
        return sharedPrefs.failedPinAttempts
    }

    override fun getRpReceiveHeaders(): Map<String, String> {
        return hyprFacade.getReceiveHeaders()
    }

    /**
     * When logRpHeaders is on, the headers are read and logged before hyprFacade.resetHeaders is
     * called. For a map of a to 1 and b to 2, the log line ends with "a:1" and "b:2" on separate
     * lines.
     */
    override fun resetHeaders() {
        if (logRpHeaders) {
            val rpHeaders = hyprFacade.getReceiveHeaders()
            if (rpHeaders.isNotEmpty()) {
                val headers = rpHeaders
                    .map { (k, v) -> "$k:$v" }
                    .joinToString(separator = "\n") { it }
                Timber.d("RP Headers received $headers")
            } else {
                Timber.d("No RP headers received")
            }
        }
        hyprFacade.resetHeaders()
    }

    fun getClientId(): String {
        return environmentService.getEnvironment().clientId
    }

    fun getClientSecret(): String {
        return environmentService.getEnvironment().clientSecret
    }

    companion object
}
