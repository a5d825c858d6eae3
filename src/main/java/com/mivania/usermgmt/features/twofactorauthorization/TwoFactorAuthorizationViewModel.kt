/*
 * Drives a two-factor authorization screen by running interactors through the SafeLauncher in
 * viewModelScope and turning their results into state updates and navigation events. Turning
 * biometrics on or off first runs the session interactor, then checks biometric registration,
 * stores BIOMETRIC or PIN as the mode, and asks the screen to start authorization. The screen
 * reports its result to onVerificationResponse. An authorized result refreshes the crash reporting
 * id and then checks maintenance status to pick the closing event. The stored mode is shared
 * state, so how CANCELLED is handled depends on an earlier successful onBiometricToggle.
 */
package com.mivania.usermgmt.features.twofactorauthorization

import androidx.lifecycle.viewModelScope
import app.auth.AuthFailureType
import app.auth2.AuthMethod
import app.auth2.RegistrationState
import app.common3.BaseViewModel
import app.crashreporting.CrashlyticsPersonIdUseCase
import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.ClearSessionInteractor
import app.factories.SafeLauncher
import app.twofactor.TwoFactorAuthViewState
import app.usecase.GetMaintenanceStatus
import app.usecase2.InteractorExecutor
import com.mivania.app.model.TwoFactorFailureIntentModel

class TwoFactorAuthorizationViewModel(
    private val getTwoFactorBiometricRegisteredInteractor: CanUseBiometricsInteractor,
    private val setCrashlyticsIdActionInteractor: CrashlyticsPersonIdUseCase,
    private val hasAppLevelMaintenanceInteractor: GetMaintenanceStatus,
    private val initializeHyprActionInteractor: ClearSessionInteractor,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<TwoFactorAuthViewState>() {

    /**
     * Mode keeps its default here until onBiometricToggle succeeds, because no other method
     * changes it.
     */
    override fun createInitialState() = TwoFactorAuthViewState()

    /**
     * Sends CompleteEvent if maintenance is true or the lookup fails, and AnalyticsDismissEvent if
     * it is false; it runs after the crash id refresh succeeds.
     */
    fun startVerification() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = {
                InteractorExecutor.execute(hasAppLevelMaintenanceInteractor)
            },
            onError = {
                sendNavEvent(TwoFactorAuthorizationNavEvent.CompleteEvent)
            },
            onSuccess = { hasMaintenanceAtAppLevel ->
                if (hasMaintenanceAtAppLevel) {
                    sendNavEvent(TwoFactorAuthorizationNavEvent.CompleteEvent)
                } else {
                    sendNavEvent(TwoFactorAuthorizationNavEvent.AnalyticsDismissEvent)
                }
            }
        )
    }

    /**
     * BIOMETRIC is chosen only when both flags hold; for example, enabled=true with
     * registered=false stores PIN and sends StartTwoFactorAuthorization(false). No onError handler
     * is passed, so a failure changes neither the state nor the navigation.
     */
    fun onBiometricToggle(enabled: Boolean) {
        runWithMaintenanceCheck {
            interactorRunner.launchSafely(
                viewModelScope,
                block = { InteractorExecutor.execute(getTwoFactorBiometricRegisteredInteractor) },
                onSuccess = { biometricRegistered ->
                    updateState { state ->
                        state.copy(
                            mode = if (enabled && biometricRegistered) AuthMethod.BIOMETRIC else AuthMethod.PIN,
                        )
                    }
                    sendNavEvent(TwoFactorAuthorizationNavEvent.StartTwoFactorAuthorization(biometricRegistered))
                }
            )
        }
    }

    // Initializes Hypr first and runs the action once that has succeeded.
    private fun runWithMaintenanceCheck(action: () -> Unit) {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { InteractorExecutor.execute(initializeHyprActionInteractor) },
            onSuccess = { action() },
        )
    }

    /**
     * Chains into startVerification on success, and on failure reports
     * HYPR_PIN_AUTHORIZATION_FAILED whichever method was used.
     */
    private fun refreshCrashlyticsId() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { InteractorExecutor.execute(setCrashlyticsIdActionInteractor) },
            onError = {
                sendNavEvent(TwoFactorAuthorizationNavEvent.LoginError(TwoFactorFailureIntentModel(AuthFailureType.HYPR_PIN_AUTHORIZATION_FAILED)))
            },
            onSuccess = { startVerification() },
        )
    }

    /**
     * withState supplies the current state so the CANCELLED branch can read the stored mode.
     */
    fun onVerificationResponse(response: RegistrationState) = withState { state: TwoFactorAuthViewState ->
        when (response) {
            RegistrationState.AUTHORIZED -> {
                refreshCrashlyticsId()
            }

            RegistrationState.CANCELLED -> {
                // A biometric cancellation skips, while a PIN cancellation continues.
                if (state.mode == AuthMethod.BIOMETRIC) {
                    sendNavEvent(TwoFactorAuthorizationNavEvent.SkipEvent)
                } else {
                    sendNavEvent(TwoFactorAuthorizationNavEvent.ContinueEvent)
                }
            }

            RegistrationState.BIOMETRIC_CANCELLED -> {
                sendNavEvent(TwoFactorAuthorizationNavEvent.SkipEvent)
            }

            // All three failures share the HYPR_BIOMETRIC_NOT_RECOGNIZED model, even in PIN mode.
            RegistrationState.ERROR,
            RegistrationState.OBSERVE_FAILED,
            RegistrationState.BIOMETRIC_NOT_RECOGNISED -> {
                sendNavEvent(TwoFactorAuthorizationNavEvent.StartTwoFactorFailure(TwoFactorFailureIntentModel(AuthFailureType.HYPR_BIOMETRIC_NOT_RECOGNIZED)))
            }

            RegistrationState.RESET_PIN -> {
                sendNavEvent(TwoFactorAuthorizationNavEvent.CancelEvent)
            }

            RegistrationState.INVALID_PIN -> {
                sendNavEvent(TwoFactorAuthorizationNavEvent.AnalyticsContinueEvent)
            }
            else -> Unit

        }
    }

    fun onDismiss() {
        updateState { state -> state.copy(errorMessage = null) }
    }

    /**
     * A null pin clears errorMessage, just as onDismiss does.
     */
    fun submitPin(pin: String?) {
        updateState { state -> state.copy(errorMessage = pin) }
        sendNavEvent(TwoFactorAuthorizationNavEvent.DismissEvent)
    }
}
