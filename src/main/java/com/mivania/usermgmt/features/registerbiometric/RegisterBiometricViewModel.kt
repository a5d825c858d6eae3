/*
 * Turns user choices and registration results into either the showBiometricError flag or the
 * Completed navigation event. The flag is the only state field changed here: showBiometric and
 * showError set it, and hideBiometric clears it. checkSeenFlag runs the injected interactor in
 * viewModelScope.
 */
package com.mivania.usermgmt.features.registerbiometric

import androidx.lifecycle.viewModelScope
import app.auth2.RegistrationState
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.injection.features.RegisterBiometricViewState
import app.usecase2.execute
import features.otp.ClearHyprCacheInteractor
import javax.inject.Inject

class RegisterBiometricViewModel @Inject internal constructor(
    private val setBiometricViewSeenInteractor: ClearHyprCacheInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<RegisterBiometricViewState>() {

    /**
     * REGISTERED is the only success; every other state raises the error flag instead of
     * navigating.
     */
    fun handleResponse(response: RegistrationState) {
        when (response) {
            RegistrationState.REGISTERED -> sendNavEvent(RegisterBiometricNavEvent.Completed)
            else -> showError()
        }
    }

    fun hideBiometric() {
        updateState { it.copy(showBiometricError = false) }
    }

    fun finishRegistration() {
        sendNavEvent(RegisterBiometricNavEvent.Completed)
    }

    fun showBiometric() {
        updateState { it.copy(showBiometricError = true) }
    }

    /**
     * onSuccess is empty, so the interactor's result is discarded and the view state stays
     * unchanged.
     */
    fun checkSeenFlag() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { setBiometricViewSeenInteractor.execute() },
            onSuccess = {}
        )
    }

    fun showError() {
        updateState { it.copy(showBiometricError = true) }
    }

    override fun createInitialState(): RegisterBiometricViewState = RegisterBiometricViewState()
}
