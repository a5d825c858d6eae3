/*
 * Turns a two-factor failure model into the message shown on the failure screen and, on retry,
 * into the navigation event for the step that failed. loadFailure stores the model together with
 * the message resolved from Resources. onFailureActionClick later reads that stored model, so it
 * only emits after loadFailure has run. Both mappings are when expressions over AuthFailureType
 * with no else branch, so a new constant needs a branch in each. Several failure types share one
 * message or one event.
 */
package com.mivania.usermgmt.features.twofactorfailures

import android.content.res.Resources
import app.auth.AuthFailureType
import com.mivania.app.model.TwoFactorFailureIntentModel
import app.common3.BaseViewModel
import stringres.StringIds
import features.twofactorfailures.TwoFactorFailuresViewData

/**
 * Resources is injected so the message is resolved to a string once, when the failure loads,
 * rather than in the composable.
 */
class TwoFactorFailuresViewModel(private val resources: Resources) : BaseViewModel<TwoFactorFailuresViewData>() {

    override fun createInitialState() = TwoFactorFailuresViewData()

    fun onFailureActionClick() {
        withState {
            // With no model in state the tap does nothing and no event is sent.
            it.model?.apply {
                // For example, ONETIMEPASSWORD_PIN_EXPIRED maps to OneTimePasswordFailed, and the
                // host then routes back to the one-time password step.
                val event = when (eventType) {
                    AuthFailureType.IS_YOUR_NUMBER_FAILED -> TwoFactorFailuresNavEvent.IsYourNumberFailed
                    AuthFailureType.ONETIMEPASSWORD_TRIGGER_FAILED,
                    AuthFailureType.ONETIMEPASSWORD_VALIDATION_NETWORK_FAILED,
                    AuthFailureType.ONETIMEPASSWORD_GENERIC_FAILED,
                    AuthFailureType.ONETIMEPASSWORD_PIN_EXPIRED,
                        -> TwoFactorFailuresNavEvent.OneTimePasswordFailed

                    AuthFailureType.HYPR_PIN_REGISTRATION_FAILED -> TwoFactorFailuresNavEvent.PinRegistrationFailed
                    // PIN and biometric authorization failures both return to the general
                    // two-factor authorization route, not the biometric-specific one.
                    AuthFailureType.HYPR_BIOMETRIC_AUTHORIZATION_FAILED,
                    AuthFailureType.HYPR_PIN_AUTHORIZATION_FAILED,
                        -> TwoFactorFailuresNavEvent.AuthorizationFailed

                    AuthFailureType.HYPR_PIN_DID_NOT_MATCH -> TwoFactorFailuresNavEvent.PinMismatch
                    AuthFailureType.HYPR_BIOMETRIC_NOT_RECOGNIZED -> TwoFactorFailuresNavEvent.BiometricNotRecognized
                    // A biometric that is not recognized during registration retries registration,
                    // unlike HYPR_BIOMETRIC_NOT_RECOGNIZED, which retries biometric authorization.
                    AuthFailureType.HYPR_REGISTRATION_BIOMETRIC_NOT_RECOGNIZED, AuthFailureType.HYPR_BIOMETRIC_REGISTRATION_FAILED -> TwoFactorFailuresNavEvent.BiometricRegistrationFailed

                    AuthFailureType.HYPR_DEREGISTRATION_FAILED -> TwoFactorFailuresNavEvent.DeregistrationFailed
                }

                sendNavEvent(event)
            }
        }
    }

    /**
     * Needs no loaded model, so it works even before loadFailure.
     */
    fun onContactUsClick() {
        sendNavEvent(TwoFactorFailuresNavEvent.ContactUs)
    }

    fun loadFailure(model: TwoFactorFailureIntentModel) {
        val messageResId = when (model.eventType) {
            AuthFailureType.IS_YOUR_NUMBER_FAILED -> StringIds.tfa_failure_is_your_number_failed
            AuthFailureType.ONETIMEPASSWORD_GENERIC_FAILED -> StringIds.tfa_failure_one_time_password_generic
            AuthFailureType.ONETIMEPASSWORD_TRIGGER_FAILED -> StringIds.tfa_failure_one_time_password_trigger
            AuthFailureType.ONETIMEPASSWORD_VALIDATION_NETWORK_FAILED -> StringIds.tfa_failure_one_time_password_validate
            AuthFailureType.ONETIMEPASSWORD_PIN_EXPIRED -> StringIds.tfa_failure_one_time_password_pin_expired
            // PIN and biometric registration failures share one message, though
            // onFailureActionClick sends them to different retry events.
            AuthFailureType.HYPR_PIN_REGISTRATION_FAILED, AuthFailureType.HYPR_BIOMETRIC_REGISTRATION_FAILED -> StringIds.tfa_failure_hypr_register
            AuthFailureType.HYPR_PIN_AUTHORIZATION_FAILED, AuthFailureType.HYPR_BIOMETRIC_AUTHORIZATION_FAILED -> StringIds.tfa_failure_hypr_authorize
            AuthFailureType.HYPR_PIN_DID_NOT_MATCH -> StringIds.tfa_failure_hypr_pin_did_not_match
            AuthFailureType.HYPR_BIOMETRIC_NOT_RECOGNIZED,
            AuthFailureType.HYPR_REGISTRATION_BIOMETRIC_NOT_RECOGNIZED,
                -> StringIds.tfa_failure_hypr_fingerprint_not_recognized
            AuthFailureType.HYPR_DEREGISTRATION_FAILED -> StringIds.tfa_failure_hypr_deregister
        }

        // Model and message are set in one state update, so the stored model and the text shown
        // come from the same failure.
        updateState {
            it.copy(model = model, message = resources.getString(messageResId))
        }
    }
}
