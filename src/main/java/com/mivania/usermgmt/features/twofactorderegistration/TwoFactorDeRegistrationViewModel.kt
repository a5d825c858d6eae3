/*
 * Drives the two-factor deregistration flow through nav events and an error field in the view
 * state. requestDeRegistration checks biometrics and asks the view to start deregistration. The
 * view feeds the resulting RegistrationState back to handleResponse, which either clears the
 * combined biometric registration or ends the flow. Each interactor call goes through
 * interactorRunner on viewModelScope, so pending work is tied to the view model's lifetime.
 */
package com.mivania.usermgmt.features.twofactorderegistration

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsService
import logout.LogoutResult
import app.auth2.RegistrationState
import app.common3.BaseViewModel
import app.deregistration.TwoFactorDeRegistrationViewState
import app.di.repository.CanUseBiometricsInteractor
import app.di.repository.LogoutInteractor
import app.factories.SafeLauncher
import app.usecase2.execute

class TwoFactorDeRegistrationViewModel(
    private val getTwoFactorBiometricRegisteredInteractor: CanUseBiometricsInteractor,
    private val clearCombinedBiometricIfRegisteredInteractor: LogoutInteractor,
    private val analyticsService: AnalyticsService,
    private val interactorRunner: SafeLauncher
): BaseViewModel<TwoFactorDeRegistrationViewState>() {

    override fun createInitialState(): TwoFactorDeRegistrationViewState {
        return TwoFactorDeRegistrationViewState()
    }

    /**
     * The interactor's Boolean result becomes biometricRequested in StartTwoFactorDeRegister;
     * analytics is tracked with false after the event is sent, whatever the result.
     */
    fun requestDeRegistration() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getTwoFactorBiometricRegisteredInteractor.execute() },
            onSuccess = { result ->
                sendNavEvent(TwoFactorDeRegistrationEvent.StartTwoFactorDeRegister(result))
                analyticsService.trackDeRegistration(false)
            },
        )
    }

    /**
     * Reached from handleResponse for DEREGISTERED, BIOMETRIC_DEREGISTERED and ERROR alike.
     */
    fun clearBiometricRegistration() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { clearCombinedBiometricIfRegisteredInteractor.execute() },
            onSuccess = {
                when (it) {
                    // Deregistered runs the whole request again, starting from the biometrics check.
                    // LoggedOut ends the flow with Failed, which the view maps to the start
                    // screen.
                    LogoutResult.Deregistered -> {
                        requestDeRegistration()
                    }
                    LogoutResult.LoggedOut -> {
                        sendNavEvent(TwoFactorDeRegistrationEvent.Failed)
                    }
                }
            },
        )
    }

    fun handleResponse(response: RegistrationState) {
        // Any state not listed falls into the empty else and is ignored.
        when(response) {
            RegistrationState.DEREGISTERED, RegistrationState.BIOMETRIC_DEREGISTERED -> clearBiometricRegistration()
            RegistrationState.ERROR -> clearBiometricRegistration()
            RegistrationState.RESET_PIN -> {
                sendNavEvent(TwoFactorDeRegistrationEvent.ResetPin)
            }
            RegistrationState.CANCELLED -> sendNavEvent(TwoFactorDeRegistrationEvent.Cancelled)
            else -> {}
        }
    }

    fun clearError() {
        updateState {
            it.copy(
                errorMessage = null
            )
        }
    }

    /**
     * Stores the message for the composable and also sends Failed, so the view navigates to the
     * start screen right after; clearError later resets the message to null.
     */
    fun showError(message: String?) {
        updateState {
            it.copy(
                errorMessage = message
            )
        }
        sendNavEvent(TwoFactorDeRegistrationEvent.Failed)
    }

}
