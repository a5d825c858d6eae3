/*
 * Backs an email login screen: it fills in a stored email address, decides whether that field may
 * be edited, records the typed credentials and runs the email login use case. Every background
 * call goes through launchSafely on viewModelScope. Its callbacks either copy new values into
 * LoginViewState through updateState or send a LoginNavEvent. login builds its request from the
 * email and password already held in state, so onEmailChange and onPasswordChange must have stored
 * the typed values first.
 */
package com.mivania.login.features.login

import androidx.lifecycle.viewModelScope
import login.EmailLoginUseCase
import login.LoginOutcome
import app.common3.BaseViewModel
import app.usecase2.execute
import app.usecase2.executeWithoutParams
import app.factories.SafeLauncher
import app.di.repository.IsCombinedBiometricEnabledInteractor
import app.usecase.AuthTokenUseCase

class LoginViewModel(
    private val getEmailAddressInteractor: AuthTokenUseCase,
    private val loginInteractor: EmailLoginUseCase,
    private val twoFactorPinRegisteredInteractor: IsCombinedBiometricEnabledInteractor,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<LoginViewState>() {
    override fun createInitialState(): LoginViewState =
        LoginViewState(loginResult = LoginViewEffect.NoneEffect)

    fun loadEmailAddress() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getEmailAddressInteractor.executeWithoutParams() },
            onSuccess = { emailAddress ->
                updateState { copy(emailAddress = emailAddress.orEmpty().trim()) }
            },
        )
    }

    fun loadTwoFactorPinRegistered() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { twoFactorPinRegisteredInteractor.executeWithoutParams() },
            onSuccess = { isPinRegistered ->
                // The e-mail address can't be changed once a two-factor PIN is registered
                updateState { copy(emailAddressEditable = !isPinRegistered) }
            },
        )
    }

    fun login() {
        // The login parameters come from the email and password in the state passed here, not from
        // the text fields directly.
        withState { state ->
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    val loginParams = EmailLoginUseCase.Params(
                        state.emailAddress,
                        state.password,
                    )
                    // The imported execute (through withDispatcher), whose error path turns the
                    // repository's IncorrectCredentialsException into a BaseException for onError.
                    loginInteractor.execute(loginParams, async = true)
                },
                onError = { exception ->
                    updateState {
                        // The exception's error code goes into loginResult, and loading stops so
                        // the screen can show it.
                        copy(
                            loginResult = LoginViewEffect.SuccessEffect(exception.errorCode),
                            isLoading = false,
                        )
                    }
                },
                onSuccess = { outcome ->
                    when (outcome) {
                        LoginOutcome.Failure ->
                            sendNavEvent(LoginNavEvent.IsThisYourNumber)

                        is LoginOutcome.SuccessFutureDatedPolicy ->
                            sendNavEvent(LoginNavEvent.FutureDatedPolicy(outcome.effectiveDate, outcome.serverTime))

                        LoginOutcome.Unavailable ->
                            updateState { copy(loginResult = LoginViewEffect.ErrorEffect, isLoading = false) }
                    }
                },
                onStart = {
                    updateState {
                        // Loading is cleared only by onError or the Unavailable branch; the two
                        // navigation outcomes leave isLoading set.
                        copy(isLoading = true)
                    }
                },
            )
        }
    }

    fun onContactUsClick() {
        sendNavEvent(LoginNavEvent.ContactUs)
    }

    fun onEmailChange(emailAddress: String) {
        // The email is trimmed on every change, so surrounding spaces never reach state or the
        // login request; the password is stored exactly as typed.
        updateState {
            copy(
                emailAddress = emailAddress.trim(),
            )
        }
    }

    fun onErrorDismissed() {
        // Resetting loginResult to NoneEffect returns the screen to the same effect it starts with
        // once the user dismisses the result.
        updateState {
            copy(
                loginResult = LoginViewEffect.NoneEffect,
            )
        }
    }

    fun onPasswordChange(password: String) {
        updateState {
            copy(
                password = password,
            )
        }
    }

    fun onToolbarBackClick() {
        sendNavEvent(LoginNavEvent.NavigateBack)
    }
}
