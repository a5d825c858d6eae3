/*
 * Turns registration results from the auth layer into navigation events and screen states for the
 * two-factor registration flow. The view reports each result through onRegistrationResponse, which
 * runs the post-registration sequence, sends a cancel or failure event, or ignores the result.
 * Failure events pick a biometric or PIN failure type from a flag the caller passes in. State
 * starts Idle, becomes Loaded on an observe failure, becomes TwoFactorError through showError and
 * returns to Idle through onReset, while retry and dismiss only send a reset event.
 */
package com.mivania.usermgmt.features.twofactorregistration

import androidx.lifecycle.viewModelScope
import app.auth.AuthFailureType
import app.auth2.PinController
import app.common3.BaseViewModel
import app.di.repository.SetHyprIntInteractor
import app.factories.SafeLauncher
import app.usecase.GetMaintenanceStatus
import app.usecase2.execute
import com.mivania.app.model.TwoFactorFailureIntentModel

class TwoFactorRegistrationViewModel(
    private val hasAppLevelMaintenanceInteractor: GetMaintenanceStatus,
    private val setHyprVersionInteractor: SetHyprIntInteractor,
    private val interactorRunner: SafeLauncher,
    private val pinProvider: PinController
) : BaseViewModel<RegistrationState>() {

    override fun createInitialState(): RegistrationState {
        return RegistrationState.IdleState
    }

    /**
     * Sets the version, then runs the maintenance check, and only the check's result reaches the
     * success callback. Any failure routes to PIN fallback. On success, the PIN controller is
     * reset first, then a true result (app-wide maintenance) sends CompletedIntent, which the view
     * opens as the maintenance screen, and false sends PinFallbackIntent, which opens the transition.
     */
    private fun runRegistration() {
        interactorRunner.launchSafely(viewModelScope, {
            setHyprVersionInteractor.execute(2)
            hasAppLevelMaintenanceInteractor.execute()
        }, {
            sendNavEvent(RegistrationIntent.PinFallbackIntent)
        }, { hasMaintenanceAtAppLevel ->
            pinProvider.reset()
            sendNavEvent(if (hasMaintenanceAtAppLevel) RegistrationIntent.CompletedIntent else RegistrationIntent.PinFallbackIntent)
        })
    }

    /**
     * Moves state to Loaded first, then sends the same failure event that the error group in
     * onRegistrationResponse sends.
     */
    fun handleObserveFailure(isBiometricAllowed: Boolean) {
        updateState { RegistrationState.LoadedState }
        emitRegistrationFailure(isBiometricAllowed)
    }

    /**
     * The auth-layer enum is fully qualified because this package has its own RegistrationState
     * with the same name. For example, ERROR with isBiometricAllowed false sends
     * StartTwoFactorFailure with HYPR_PIN_REGISTRATION_FAILED.
     */
    fun onRegistrationResponse(response: app.auth2.RegistrationState, isBiometricAllowed: Boolean) {
        // Results not listed below reach the else branch, which changes neither state nor events.
        when (response) {
            app.auth2.RegistrationState.REGISTERED -> runRegistration()
            app.auth2.RegistrationState.BIOMETRIC_CANCELLED -> sendNavEvent(RegistrationIntent.BiometricCancelledIntent)
            app.auth2.RegistrationState.CANCELLED -> sendNavEvent(RegistrationIntent.CancelledIntent)
            // An unrecognised biometric has its own failure type, which is chosen whatever the
            // biometric flag says.
            app.auth2.RegistrationState.BIOMETRIC_NOT_RECOGNISED -> sendNavEvent(
                RegistrationIntent.StartTwoFactorFailure(
                    TwoFactorFailureIntentModel(
                        AuthFailureType.HYPR_REGISTRATION_BIOMETRIC_NOT_RECOGNIZED
                    )
                )
            )
            // All of these results end in the same flag-driven failure event, and none of them
            // changes state.
            app.auth2.RegistrationState.ERROR,
            app.auth2.RegistrationState.BIOMETRIC_DEREGISTERED,
            app.auth2.RegistrationState.DEREGISTERED,
            app.auth2.RegistrationState.RESET_PIN,
            app.auth2.RegistrationState.AUTHORIZED,
            app.auth2.RegistrationState.INVALID_PIN -> emitRegistrationFailure(isBiometricAllowed)
            // Only this result changes state as well as sending a failure event.
            app.auth2.RegistrationState.OBSERVE_FAILED -> handleObserveFailure(isBiometricAllowed)
            else -> Unit
        }
    }

    fun onReset() {
        updateState { RegistrationState.IdleState }
    }

    /**
     * The flag chooses only the failure type: true gives HYPR_BIOMETRIC_REGISTRATION_FAILED and
     * false gives HYPR_PIN_REGISTRATION_FAILED.
     */
    fun emitRegistrationFailure(isBiometricRegistration: Boolean) {
        if (isBiometricRegistration) {
            sendNavEvent(
                RegistrationIntent.StartTwoFactorFailure(
                    TwoFactorFailureIntentModel(
                        AuthFailureType.HYPR_BIOMETRIC_REGISTRATION_FAILED
                    )
                )
            )
        } else {
            sendNavEvent(
                RegistrationIntent.StartTwoFactorFailure(
                    TwoFactorFailureIntentModel(
                        AuthFailureType.HYPR_PIN_REGISTRATION_FAILED
                    )
                )
            )
        }
    }

    /**
     * The message is stored exactly as given, so the error state can carry null.
     */
    fun showError(errorMessage: String?) {
        updateState { RegistrationState.TwoFactorError(errorMessage) }
    }

    /**
     * Retry and dismiss send the same ResetIntent, and neither changes state; only onReset returns
     * it to Idle.
     */
    fun onRetry() {
        sendNavEvent(RegistrationIntent.ResetIntent)
    }

    fun onDismiss() {
        sendNavEvent(RegistrationIntent.ResetIntent)
    }
}
