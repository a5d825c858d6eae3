/*
 * Drives a PIN-entry screen by holding an EnterPinViewState, changing it through updateState and
 * turning outcomes into navigation events through sendNavEvent. Two asynchronous paths run through
 * SafeLauncher on viewModelScope. requestAuthorization asks getDataForEnterPinScreenInteractor for
 * a PinState or PinError and maps each result to either a nav event or a state change.
 * onPinEntered hands a six-character PIN to setAuthorizationPinInteractor. The remaining handlers
 * only toggle the forgotten-PIN confirmation and incorrect-PIN flags.
 */
package com.mivania.usermgmt.features.enterpin

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.di.pin.EnterPinViewState
import app.factories.SafeLauncher
import app.pin2.PinAuthorizationViewModel
import app.pin2.PinEntryViewModel
import pin.state.PinError
import pin.state.PinState

class EnterPinViewModel(
    private val getDataForEnterPinScreenInteractor: PinAuthorizationViewModel,
    private val setAuthorizationPinInteractor: PinEntryViewModel,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<EnterPinViewState>() {

    override fun createInitialState(): EnterPinViewState = EnterPinViewState()

    /**
     * Handles the result of user authorization.
     * On success, navigates to help, otherwise hides the forgotten PIN confirmation.
     *
     * @param isSuccess True if the user was authorized
     */
    fun onAuthorizationResult(isSuccess: Boolean) {
        if (isSuccess)
            sendNavEvent(EnterPinNavEvent.HelpEvent)
        else
            updateState { it.copy(showForgottenPinConfirmation = false) }
    }

    /**
     * Clears the incorrect PIN flag.
     */
    fun onResetRequested() {
        updateState { it.copy(hasIncorrectPin = false) }
    }

    fun requestAuthorization(isBiometricCancellation: Boolean, isPinFailure: Boolean) {
        // onStart raises isLoading. Only the IncorrectPin and Idle branches, plus onError, lower
        // it again. Every other outcome navigates away and leaves isLoading true in the state.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDataForEnterPinScreenInteractor.withDispatcher(
                    parameters = PinAuthorizationViewModel.Params(
                        biometricCancelled = isBiometricCancellation,
                        isFailedPin = isPinFailure,
                        2
                    )
                )
            },
            onSuccess = { result ->
                when (result) {
                    // Verified, Blocked, Locked and Unknown all lead to BackEvent, so only Expired
                    // and Disabled produce a different destination.
                    PinState.Verified -> sendNavEvent(
                        EnterPinNavEvent.BackEvent
                    )

                    PinState.Expired -> sendNavEvent(
                        EnterPinNavEvent.SubmitEvent
                    )

                    PinError.Disabled -> sendNavEvent(
                        EnterPinNavEvent.HelpEvent
                    )

                    is PinError.IncorrectPin -> {
                        // Empties the typed pin so the next attempt starts from nothing, and
                        // copies the remaining retry count from the error into the state.
                        updateState {
                            it.copy(
                                pin = "",
                                hasIncorrectPin = true,
                                isLoading = false,
                                numberOfRetriesLeft = result.leftRetries
                            )
                        }
                    }

                    PinError.Blocked -> sendNavEvent(
                        EnterPinNavEvent.BackEvent
                    )

                    // Idle clears any earlier incorrect-PIN flag but keeps the current pin text.
                    PinState.Idle -> updateState {
                        it.copy(hasIncorrectPin = false, isLoading = false)
                    }

                    PinState.Locked -> sendNavEvent(
                        EnterPinNavEvent.BackEvent
                    )

                    PinState.Unknown -> sendNavEvent(
                        EnterPinNavEvent.BackEvent
                    )
                }
            },
            onStart = {
                updateState { it.copy(isLoading = true) }
            },
            onError = {
                updateState { it.copy(isLoading = false) }
            })
    }

    fun onFocusChanged() {
        // Any focus change closes the forgotten-PIN confirmation.
        updateState { it.copy(showForgottenPinConfirmation = false) }
    }

    fun onForgotPin() {
        updateState { it.copy(showForgottenPinConfirmation = true) }
    }

    fun onPinEntered(pin: String) {
        updateState { it.copy(pin = pin) }
        // The check is for equality, so "12345" only updates the state and "123456" submits it.
        // Input longer than six characters is stored but never submitted.
        if (pin.length == MAX_PIN_LENGTH) {
            // This path never sets isLoading. Success navigates with RetryEvent and failure with
            // BackEvent.
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    setAuthorizationPinInteractor.withDispatcher(parameters = pin)
                },
                onError = {
                    sendNavEvent(EnterPinNavEvent.BackEvent)
                }, onSuccess = {
                    sendNavEvent(EnterPinNavEvent.RetryEvent)
                }
            )
        }
    }

    fun onCancelClicked() =
        sendNavEvent(EnterPinNavEvent.DismissEvent)

    companion object {
        private const val MAX_PIN_LENGTH = 6
    }
}
