/*
 * Wraps the SDK's HyprActions calls that register, authenticate, query and deregister
 * authenticators for a user profile, and turns each SDK callback into a Kotlin lambda of (success,
 * status). ActionCallbackAdapter and RegistrationsCallbackAdapter route onSuccess and onFailure
 * into those lambdas, so callers only pass closures. Before registering or authenticating, the
 * policy name is written onto the current app profile, which happens ahead of the HyprActions
 * call. One shared instance is reached through getInstance. addUserProfile2 chains adding a
 * profile, a "pinOnly" registration and an optional "biometric" registration, and each step starts
 * only after the previous one succeeds.
 */
package app.fragment

import android.app.Activity
import android.content.Context
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprActionCallbacks
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprActions
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprApp
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprUserProfileData
import com.mirinix.hyprandroidcommon.useragent.HyprSetup
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult
import java.util.UUID

class TwoFactorManager {

    companion object {
        /**
         * Created eagerly with the companion object; TwoFactorManager has no fields, so all
         * callers share the same stateless instance.
         */
        private val instance = TwoFactorManager()
        @JvmStatic
        fun getInstance(): TwoFactorManager {
            return instance
        }
    }

    fun registerAuthenticators(
        activity: Activity,
        userAccount: HyprUserProfileData,
        policyName: String,
        onCompletion: (Boolean, HyprStatusResult?) -> Unit
    ) {
        // Stores the policy name as the registration action id on the current app profile before
        // the SDK registration call below.
        getAppProfile(activity).setRpAppActionIdReg(activity,policyName)

        // The safe call skips this step when there is no current remote device, while the
        // app-profile setting above still applies.
        HyprSetup.getHyprDataModel(activity).appProfiles.curAppProfile.curUserProfile.remoteDeviceDatas.curRemoteDevice?.setDefaultRegAction(activity,policyName)

        val actionCallback = ActionCallbackAdapter(onCompletion)

        HyprActions.getInstance().registerAuthenticatorsForUserProfile(
            activity,
            userAccount.dbId,
            actionCallback
        )


    }

    fun authenticate(
        activity: Activity,
        userAccount: HyprUserProfileData,
        policyName: String,
        onCompletion: (Boolean, HyprStatusResult?) -> Unit
    ) {
        // The plain and the step-up authentication action ids both receive the same policy name.
        getAppProfile(activity).setRpAppActionIdAuth(activity,policyName)
        getAppProfile(activity).setRpAppActionIdAuthStepUp(activity,policyName)

        val actionCallback = ActionCallbackAdapter(onCompletion)

        HyprActions.getInstance().authenticateUserProfile(
            activity,
            userAccount.dbId,
            actionCallback
        )
    }

    fun deregisterAll(
        activity: Activity,
        userProfile: HyprUserProfileData,
        onCompletion: (Boolean, HyprStatusResult?) -> Unit
    ) {

        val actionCallback = ActionCallbackAdapter(onCompletion)

        HyprActions.getInstance().deregisterAllAuthenticatorsForUserProfile(
            activity,
            userProfile.dbId,
            actionCallback
        )

    }

    fun checkRegistrations(
        activity: Activity,
        appProfile: HyprAppProfileData,
        onCompletion: (Boolean, HyprStatusResult?) -> Unit
    ) {
        // Registrations are queried for the app profile's current user profile.
        val userProfile = appProfile.curHyprUserProfileData


        getRegisteredAuthenticators(
            activity,
            userProfile
        ) { success, statusResult, registrations ->

            val response = registrations

            // A failed query yields null data, so the count becomes 0. For example, three AAIDs
            // complete with (true, null) and nothing is removed, while one AAID after a successful
            // query is deregistered.
            val count = response?.aaids?.size ?: 0

            // With more than one registered authenticator nothing is removed;
            // otherwise the single registered AAID is deregistered.
            if (count > 1) {
                onCompletion.invoke(true, null)
            } else if (success) {

                // Only the first AAID, cast to String?, is passed on for deregistration.
                val arrayItem = response?.aaids?.let { it.firstOrNull() as String? } ?: ""

                // The outcome of the deregistration, not of the query, reaches onCompletion
                // through the adapter.
                HyprActions.getInstance().deregisterAaidsUserProfile(activity, appProfile.curHyprUserProfileData.dbId, listOf(arrayItem),
                    ActionCallbackAdapter(onCompletion)
                )

            } else {
                onCompletion.invoke(false, statusResult)
            }
        }
    }

    fun getAppProfile(
        context: Context
    ): HyprAppProfileData {
        // Each call reads the current app profile afresh from the SDK database adapter, so
        // registerAuthenticators and authenticate each do a separate lookup.
        return HyprApp.getDbAdapter().getCurHyprAppProfileData(context)
    }

    fun getRegisteredAuthenticators(
        activity: Activity,
        data: HyprUserProfileData,
        function: (Boolean, HyprStatusResult?, HyprGetRegistrationsData?) -> Unit
    ) {
        // Results arrive through RegistrationsCallbackAdapter, which passes null registration data
        // on failure.
        HyprActions.getInstance().getRegisteredAuthenticatorsForUserProfile(
            activity,
            data.dbId,
            RegistrationsCallbackAdapter(function)
        )
    }

    // Adds a new local user profile, registers it with the "pinOnly" policy and,
    // when requested, also with the "biometric" policy.
    fun addUserProfile2(
        activity: Activity,
        override: Boolean,
        onCompletion: (Boolean, HyprStatusResult?) -> Unit
    ) {

        val appProfile = getAppProfile(activity)

        // A random UUID suffix gives each new local profile a distinct name.
        val localUserProfileName = "User-${UUID.randomUUID()}"

        HyprActions.getInstance().addUserProfile(
            activity,
            appProfile.dbId,
            localUserProfileName,
            ActionCallbackAdapter { success, statusResult ->
                if (success) {
                    // Runs only after addUserProfile reports success. The nested lambdas shadow
                    // success and statusResult at each level.
                    registerAuthenticators(
                        activity,
                        appProfile.curHyprUserProfileData,
                        "pinOnly"
                    ) { success, statusResult ->
                        if (success) {
                            // When override is true, the final result is the one from the
                            // "biometric" registration. Otherwise the "pinOnly" outcome is
                            // reported as success with its status.
                            if (override) registerAuthenticators(
                                activity,
                                appProfile.curHyprUserProfileData,
                                "biometric"
                            ) { success, statusResult ->
                                onCompletion(success, statusResult)
                            }
                            else {
                                onCompletion.invoke(true, statusResult)
                            }
                        } else {
                            onCompletion.invoke(false, statusResult)
                        }
                    }
                } else {
                    onCompletion.invoke(false, statusResult)
                }
            }
        )
    }

    /**
     * Maps the SDK's two-method callback onto one lambda. Success passes true, failure passes
     * false, and both pass the SDK status.
     */
    class ActionCallbackAdapter(
        private val onCompletion: (Boolean, HyprStatusResult?) -> Unit
    ) : HyprActionCallbacks.HyprActionCallback {
        override fun onFailure(result: HyprStatusResult) {
            onCompletion(false, result)
        }

        override fun onSuccess(result: HyprStatusResult) {
            onCompletion(true, result)
        }
    }

    /**
     * Applies the same mapping to registration queries and adds the registration data only on
     * success.
     */
    class RegistrationsCallbackAdapter(
        private val onCompletion: (Boolean, HyprStatusResult?, HyprGetRegistrationsData?) -> Unit
    ) : HyprActionCallbacks.HyprGetRegistrationsCallback {
        override fun onFailure(statusResult: HyprStatusResult) {
            onCompletion(false, statusResult, null)
        }

        override fun onSuccess(
            registrationsData: HyprGetRegistrationsData,
            statusResult: HyprStatusResult
        ) {
            onCompletion(true, statusResult, registrationsData)
        }
    }

}
