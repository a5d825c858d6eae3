package app.auth3

import android.content.Context
import androidx.biometric.BiometricManager
import app.api.mapping.CredentialMapper
import app.auth2.HyprAuthData
import app.auth2.RegistrationStep
import app.data.RpSession
import app.data.StripeConfig
import environment.EnvironmentService
import app.network.NetworkObserver
import app.preferences.AppPreferences
import app.setup.RpSetup
import app.util.executeWithRetry
import data.entities.authorisation.RefreshTokenRequestDTO
import data.net.AuthorisationApi
import ie.mivania.commonData.exceptions.RefreshTokenException
import timber.log.Timber

/**
 * RpSession backed by AppPreferences, the RpSetup facade and the authorisation API. Most flags
 * here only read or write one stored preference.
 */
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

    override fun canUseBiometrics(): Boolean {
        val canUse = BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        // Only strong biometrics count. Any other status, such as no hardware or nothing enrolled,
        // returns false.
        return canUse == BiometricManager.BIOMETRIC_SUCCESS
    }

    override fun isRefreshRequired(): Boolean {
        return sharedPrefs.isTfaDeregistrationRequested()
    }

    override fun setSessionFlag(isSessionFlag: Boolean) {
        sharedPrefs.setTfaDeregistrationRequested(isSessionFlag)
    }

    override suspend fun awaitHyprReady() {
        hyprFacade.awaitInitialized()
    }

    override fun resetSessionFlags() {
        // Both TFA flags are cleared together.
        sharedPrefs.setTfaEnabled(false)
        sharedPrefs.setTfaFingerprintEnabled(false)
    }

    override fun isTokenExpired(): Boolean {
        return sharedPrefs.isTfaEnabled()
    }

    override fun setSessionActive() {
        sharedPrefs.setTfaEnabled(true)
    }

    override fun incrementAttempts() {
        // Adds one to the stored count. resetAttempts sets it back to zero.
        sharedPrefs.setFailedPinAttempts(sharedPrefs.getFailedPinAttempts() + 1)
    }

    override fun resetAttempts() {
        sharedPrefs.setFailedPinAttempts(0)
    }

    override fun performHyprAction(data: HyprAuthData, action: RegistrationStep): String {
        return hyprFacade.performAction(action, data)
    }

    override suspend fun refreshToken(refreshToken: String): Any {
        // Client id and secret are read from the current environment on every call, so an
        // environment switch applies to the next refresh.
        val body = RefreshTokenRequestDTO(
            clientSecret = getClientSecret(),
            grantType = "refresh_token",
            clientId = getClientId(),
            refreshToken = refreshToken,
            scope = "vhi-health-assistant",
        )
        try {
            val response = executeWithRetry(
                networkObserver = networkObserver,
                apiCall = {
                    authApi.refreshToken(
                        clientId = body.clientId,
                        clientSecret = body.clientSecret,
                        grantType = body.grantType,
                        refreshToken = body.refreshToken,
                        scope = body.scope,
                    )
                },
            )
            // The verification key is fetched after each successful response rather than held by
            // this class.
            val jwtPublicKey =
                authRepository.publicKey().key
            return response.toSession(jwtPublicKey, jwtParser)
        } catch (e: Exception) {
            // Any failure in the request, its retries or the token mapping, including the public
            // key lookup, reaches callers as RefreshTokenException with code 254, wrapping the
            // cause.
            val exception = RefreshTokenException(254, e)
            throw exception
        }
    }

    override fun enablePrompt() {
        sharedPrefs.setTfaFingerprintEnabled(true)
    }

    override fun disablePrompt() {
        sharedPrefs.setTfaFingerprintEnabled(false)
    }

    override fun isPinSet(): Boolean {
        return sharedPrefs.isTfaFingerprintEnabled()
    }

    override fun setPromptEnabled(isEnabled: Boolean) {
        sharedPrefs.setTfaFingerprintEnabled(isEnabled)
    }

    override fun isPromptEnabled(): Boolean {
        return sharedPrefs.isTfaBiometricsScreen()
    }

    override fun markSessionStarted() {
        sharedPrefs.setTfaBiometricsScreen(true)
    }

    override fun getRetryCount(): Int {
        return sharedPrefs.getHyprVersion()
    }

    override fun setRetryCount(version: Int) {
        sharedPrefs.setHyprVersion(version)
    }

    override fun getAttempts(): Int {
        return sharedPrefs.getFailedPinAttempts()
    }

    override fun getRpReceiveHeaders(): Map<String, String> {
        return hyprFacade.getReceiveHeaders()
    }

    override fun finishRpSession() {
        if (logRpHeaders) {
            val rpHeaders = hyprFacade.getReceiveHeaders()
            if (rpHeaders.isNotEmpty()) {
                // For example, {a=1, b=2} is logged as "a:1" and "b:2" on separate lines.
                val headers = rpHeaders
                    .map { (k, v) -> "$k:$v" }
                    .joinToString(separator = "\n") { it }
                Timber.d("RP Headers received $headers")
            } else {
                Timber.d("No RP headers received")
            }
        }
        // Headers are cleared whether or not logging is enabled, so the next session starts with
        // none.
        hyprFacade.resetHeaders()
    }

    fun getClientId(): String {
        return environmentService.getEnvironment().getClientId()
    }

    fun getClientSecret(): String {
        return environmentService.getEnvironment().getClientSecret()
    }

    companion object
}
