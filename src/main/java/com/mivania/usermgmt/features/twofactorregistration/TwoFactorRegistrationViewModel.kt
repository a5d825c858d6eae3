package com.mivania.usermgmt.features.twofactorregistration

import androidx.lifecycle.viewModelScope
import app.auth.AuthFailureType
import app.auth2.PinController
import app.common3.BaseViewModel
import app.di.repository.SetHyprIntInteractor
import app.factories.SafeLauncher
import app.usecase.GetMaintenanceStatus
import interactor.executeWith
import interactor.executeWithDefault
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
     * reset first, then a true result goes to PIN fallback and false completes registration.
     */
    private fun runRegistration() {
        interactorRunner.launchSafely(viewModelScope, {
            setHyprVersionInteractor.executeWith(2)
            hasAppLevelMaintenanceInteractor.executeWithDefault()
        }, {
            sendNavEvent(RegistrationIntent.PinFallbackIntent)
        }, { pinRequired ->
            pinProvider.reset()
            sendNavEvent(if (pinRequired) RegistrationIntent.PinFallbackIntent else RegistrationIntent.CompletedIntent)
        })
    }

    fun handleObserveFailure(isBiometricAllowed: Boolean) {
        updateState { RegistrationState.LoadedState }
        emitRegistrationFailure(isBiometricAllowed)
    }

    /**
     * Only REGISTERED starts runRegistration. Responses not listed here are ignored.
     */
    fun onRegistrationResponse(response: twofactor.RegistrationState, isBiometricAllowed: Boolean) {
        when (response) {
            twofactor.RegistrationState.REGISTERED -> runRegistration()
            twofactor.RegistrationState.BIOMETRIC_CANCELLED -> sendNavEvent(RegistrationIntent.BiometricCancelledIntent)
            twofactor.RegistrationState.CANCELLED -> sendNavEvent(RegistrationIntent.CancelledIntent)
            twofactor.RegistrationState.BIOMETRIC_NOT_RECOGNISED -> sendNavEvent(
                RegistrationIntent.StartTwoFactorFailure(
                    TwoFactorFailureIntentModel(
                        AuthFailureType.HYPR_REGISTRATION_BIOMETRIC_NOT_RECOGNIZED
                    )
                )
            )
            // All these outcomes share one failure screen, picked by whether biometric
            // registration was in use.
            twofactor.RegistrationState.ERROR,
            twofactor.RegistrationState.BIOMETRIC_DEREGISTERED,
            twofactor.RegistrationState.DEREGISTERED,
            twofactor.RegistrationState.RESET_PIN,
            twofactor.RegistrationState.AUTHORIZED,
            twofactor.RegistrationState.INVALID_PIN -> emitRegistrationFailure(isBiometricAllowed)
            // Unlike the group above, this also moves the state to LoadedState before sending the
            // same failure event.
            twofactor.RegistrationState.OBSERVE_FAILED -> handleObserveFailure(isBiometricAllowed)
            else -> Unit
        }
    }

    fun onReset() {
        updateState { RegistrationState.IdleState }
    }

    /**
     * True maps to the biometric failure type and false to the PIN failure type. Either way,
     * exactly one StartTwoFactorFailure is sent.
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

    fun showError(errorMessage: String?) {
        updateState { RegistrationState.TwoFactorError(errorMessage) }
        runRegistration()
    }

    /**
     * Retry and dismiss both emit ResetIntent. Only onReset moves the state back to IdleState.
     */
    fun onRetry() {
        sendNavEvent(RegistrationIntent.ResetIntent)
    }

    fun onDismiss() {
        sendNavEvent(RegistrationIntent.ResetIntent)
    }
}
