package app.setup

import android.content.Context
import app.auth2.HyprAuthData
import app.auth2.RegistrationStep
import com.mirinix.hyprandroidcommon.exceptions.HyprException
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData
import com.mirinix.hyprandroidcommon.useragent.HyprInit
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType
import environment.EnvironmentService
import ie.mivania.commonDomain.exceptions.HyprServiceWrongSetupException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/**
 * Manages the Hypr SDK setup for the Relying Party (RP).
 *
 * It initializes the SDK, registers the app profile, configures the FIDO endpoints and manages the
 * RP headers stored in the current `HyprAppProfileData`.
 */
class RpSetup(
    private val context: Context,
    private val environmentService: EnvironmentService,
    private val appIdentifier: String
) {

    private var initialized = false

    /**
     * Retrieves the current Hypr Relying Party (RP) application profile data configured within the application.
     *
     * This function accesses the underlying data storage adapter provided by `HyprApp` to fetch the
     * metadata required for authentication and registration processes.
     */
    fun getProfileData(): HyprAppProfileData {
        return HyprApp.getDbAdapter().getCurHyprAppProfileData(context)
    }

    /**
     * Retrieves the receiving headers from the current application profile data.
     */
    fun getReceiveHeaders(): Map<String, String> {
        return getProfileData().rpReceiveHeaders
    }


    /**
     * Initializes the Hypr service and invokes [onComplete] once initialization has finished,
     * whether it succeeded or failed.
     */
    fun initializeWithCallback(onComplete: () -> Unit) {
        // The success flag is dropped; onComplete runs the same way after success or failure.
        initializeHypr {
            onComplete()
        }
    }

    /**
     * Initializes the Hypr SDK and prepares the application environment for operation.
     *
     * On success the app profile is set up if it has not been previously registered, the endpoints
     * are configured, the internal state is marked as ready and [initComplete] is invoked with `true`.
     * On failure [initComplete] is invoked with `false`.
     */
    fun initializeHypr(initComplete: (Boolean) -> Unit) {
        HyprApp.initializeApp(context, object : HyprInit.InitTrustDataCallback {
            override fun onInstallComplete() {
                // The flag is set before profile setup and endpoint configuration run.
                initialized = true

                // Register if needed
                setupAppProfile()

                // Configure paths
                configureEndpoints()

                // Notify
                initComplete(true)
            }

            override fun onInstallError(reason: String, e: Throwable?) {
                initComplete(false)
            }
        })
    }

    /**
     * Checks whether the application profile is already registered for the current app identifier and base URL.
     *
     * This function acts as a safeguard to prevent duplicate registrations.
     */
    fun isAppRegistered(context: Context, baseUrl: String, appId: String): Boolean {
        return try {
            HyprApp.getDbAdapter()
                .getAppProfileByUrlAndAppId(context, baseUrl, appId)
            // A normal return from the lookup counts as registered. Only a HyprException means not
            // registered; any other exception propagates.
            true
        } catch (e: HyprException) {
            false
        }
    }

    /**
     * Sets up the Hypr application profile and associates it with the environment's base URL and app identifier.
     *
     * If no profile is registered yet for the current base URL and app ID, the current profile gets
     * the base domain URL, the app identifier and the [HyprRpAppType.OobOff] app type.
     */
    fun setupAppProfile() {
        val profileData = getProfileData()
        val baseUrl = environmentService.currentEnvironment().baseUrl

        // Profile fields are written only when no profile exists for this base URL and app ID
        // pair. This keeps a second initialization from registering again.
        if (!isAppRegistered(context, baseUrl, appIdentifier)) {
            profileData.setBaseDomainUrl(context, baseUrl)
            profileData.setRpAppId(context, appIdentifier)
            profileData.setHyprRpAppType(context, HyprRpAppType.OobOff)
        }
    }

    /**
     * Configures the Hypr application's API endpoints for version 2 relying party (RP) operations.
     *
     * This function prepares the necessary versioned endpoint strings and assigns them to the application's
     * profile data for registration, authentication and deregistration flows.
     */
    fun configureEndpoints() {
        val profileData = getProfileData()
        val endpoints = profileData.hyprApiEndpoints

        // The versioned and plain endpoints get identical paths. Registration request,
        // authentication request and deregistration all share "v2/rp/fido/get", while responses go
        // to "v2/rp/fido/send/reg" and "v2/rp/fido/send/auth".
        val v2Prefix = "v2/"
        val regRespEndpoint = "${v2Prefix}rp/fido/send/reg"
        val regReqEndpoint = "${v2Prefix}rp/fido/get"
        val authReqEndpoint = "${v2Prefix}rp/fido/get"
        val authRespEndpoint = "${v2Prefix}rp/fido/send/auth"
        val deregEndpoint = "${v2Prefix}rp/fido/get"

        endpoints.oobVersionedRegRespEndpoint = regRespEndpoint
        endpoints.oobVersionedRegReqEndpoint = regReqEndpoint
        endpoints.oobVersionedAuthReqEndpoint = authReqEndpoint
        endpoints.oobVersionedAuthRespEndpoint = authRespEndpoint
        endpoints.oobVersionedDeregEndpoint = deregEndpoint

        endpoints.oobRegRespEndpoint = "${v2Prefix}rp/fido/send/reg"
        endpoints.oobRegReqEndpoint = "${v2Prefix}rp/fido/get"
        endpoints.oobAuthReqEndpoint = "${v2Prefix}rp/fido/get"
        endpoints.oobAuthRespEndpoint = "${v2Prefix}rp/fido/send/auth"
        endpoints.oobDeregEndpoint = "${v2Prefix}rp/fido/get"
    }


    /**
     * Clears all headers associated with the Relying Party (RP) from the current application profile.
     */
    fun resetHeaders() {
        getProfileData().resetRpAllHeaders(context)
    }

    /**
     * Suspends until Hypr is initialized, initializing if necessary.
     *
     * Returns `true` if initialization completed successfully, `false` if it failed.
     */
    suspend fun awaitInitialized(): Boolean =
        suspendCancellableCoroutine { cont ->
            if (initialized && getProfileData().dbId.isNotEmpty()) {
                cont.resume(true)
            } else {
                initializeHypr {
                    // The isActive guard keeps a cancelled or already-resumed continuation from
                    // being resumed again.
                    if (cont.isActive) cont.resume(it)
                }
            }
        }

    /**
     * Prepares the RP send headers for the current request and returns the DbId.
     *
     * Throws [HyprServiceWrongSetupException] if RP is not initialized or has no DbId.
     */
    fun prepareSendHeaders(
        action: RegistrationStep,
        model: HyprAuthData
    ): String {
        // This is the same readiness rule as awaitInitialized: the flag alone is not enough
        // without a non-empty DbId.
        if (!initialized || getProfileData().dbId.isEmpty()) {
            throw HyprServiceWrongSetupException()
        }

        // The when is used as an expression, so it must cover every RegistrationStep. Adding a
        // step means adding a branch here.
        val headers = when (action) {
            RegistrationStep.REGISTRATION, RegistrationStep.REGISTER_BIOMETRIC ->
                hashMapOf("Authorization" to model.authorization)

            RegistrationStep.DEREGISTRATION, RegistrationStep.DEREGISTER_BIOMETRIC ->
                hashMapOf(
                    "Authorization" to model.authorization,
                    "device_notification_token" to model.deviceNotificationToken
                )

            // Authorization sends client credentials in place of an Authorization header.
            RegistrationStep.AUTHORIZATION ->
                hashMapOf(
                    "client_id" to model.clientId,
                    "client_secret" to model.clientSecret
                )
        }

        // The headers are stored on the profile before the DbId is returned, so they are in place
        // for the request that follows.
        getProfileData().setRpSendHeaders(context, headers)

        return getProfileData().dbId
    }
}
