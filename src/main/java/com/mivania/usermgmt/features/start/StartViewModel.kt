/*
 * Runs the start screen. It loads the stored email and preferred environment through SafeLauncher
 * calls on viewModelScope, folds each result into a copy of StartViewState with updateState, and
 * turns user actions into StartNavEvents. Typing an email and submitting one both go through
 * saveEmail, whose Boolean result sets emailValid, but only submitting also navigates to Login.
 * The environment picker is turned on only by loadPreferredEnvironment, and only when
 * environmentLocked is false. Saving an environment navigates back only after the save succeeds.
 */
package com.mivania.usermgmt.features.start

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsService
import app.common3.BaseViewModel
import app.common3.NavEvent
import app.email.EmailFormInteractor
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite
import app.environment.SelectedEnvironment
import app.factories.SafeLauncher
import app.environment.usecase.GetEnvironmentUseCase
import app.environment.usecase.SetEnvironmentUseCase
import app.settings.SetAuthStateInteractor
import app.start.StartViewState
import app.usecase2.execute
import text.isNotNullOrBlank
import timber.log.Timber
import app.usecase.AuthTokenUseCase

class StartViewModel (
    private val analyticsService: AnalyticsService,
    private val validateAndSaveEmailInteractor: EmailFormInteractor,
    private val getEmailAddressInteractor: AuthTokenUseCase,
    private val setAnalyticsEnabledSharedPreferencesInteractor: SetAuthStateInteractor,
    private val getPreferredEnvironmentInteractor: GetEnvironmentUseCase,
    private val setPreferredEnvironmentInteractor: SetEnvironmentUseCase,
    val environmentConfig: EnvironmentConfig,
    private val environmentLocked: Boolean,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<StartViewState>() {
    override fun createInitialState(): StartViewState = StartViewState()

    /**
     * Hides the analytics dialog and keeps every other field of the state.
     */
    fun resetState() = updateState {
        copy(
            showAnalyticsDialog = false
        )
    }

    fun loadEmailAddress() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getEmailAddressInteractor.execute() },
            onSuccess = { rawEmail ->
                updateState {
                    copy(emailAddress = rawEmail.orEmpty().trim())
                }
                if (rawEmail.isNotNullOrBlank()) {
                    updateState {
                        copy(emailValid = true, emailAddress = rawEmail.orEmpty().trim())
                    }
                }
            }
        )
    }

    fun loadPreferredEnvironment() {
        if (!environmentLocked) {
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = { getPreferredEnvironmentInteractor.execute() },
                onSuccess = { rawEnvironment ->
                    updateState {
                        // Builds a display label from both names, so environment "dev" in suite
                        // "blue" shows as "dev (blue)".
                        copy(showEnvironmentPicker = true,
                            environmentPickerState = environmentPickerState.copy(
                                selectedEnvironment = "${rawEnvironment.environmentName} (${rawEnvironment.suiteName})"
                            )
                        )
                    }
                }
            )
        }
    }

    fun loadEnvironmentSuites() {
        updateState {
            copy(
                environmentPickerState = environmentPickerState.copy(
                    environments = environmentConfig.environments.toList()
                )
            )
        }
    }

    fun onContinueClicked() {
        // Navigates without checking emailValid.
        sendNavEvent(StartNavEvents.ContactUsEvent)
    }


    fun onEmailChanged(email: String) {
        // The field shows the trimmed text at once, but saveEmail receives the untrimmed input.
        updateState { copy(emailAddress = email.trim()) }
        saveEmail(email) { valid ->
            updateState { copy(emailValid = valid) }
        }
    }

    fun validateEmail(email: String) {
        saveEmail(email) { success ->
            if (success) {
                // Navigates with the raw, untrimmed email, and does so before emailValid is
                // updated on the next line.
                sendNavEvent(StartNavEvents.Login(email))
            }
            updateState { copy(emailValid = success) }
        }
    }

    fun onEmailEntered(email: String) {
        // Sends the email to registration without running saveEmail.
        sendNavEvent(StartNavEvents.Registration(email))
    }


    fun saveAnalyticsChoice(toggleState: Boolean) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { setAnalyticsEnabledSharedPreferencesInteractor.execute(toggleState) },
            onError = { error ->
                Timber.d("analytics choice not saved with error $error")
            },
            onSuccess = {
                Timber.d("analytics choice saved $toggleState")
            }
        )
    }

    fun savePreferredEnvironment(environmentInstance : EnvironmentInstance, suiteInstance: EnvironmentSuite) {
        // Built once and shared by the save call and the success log.
        val selection = SelectedEnvironment.create(environmentInstance, suiteInstance)
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { setPreferredEnvironmentInteractor.execute(selection) },
            onError = { error ->
                Timber.d("PreferredEnvironment saved not saved with error $error")
            },
            onSuccess = {
                Timber.d("PreferredEnvironment saved $selection")
                sendNavEvent(StartNavEvents.BackEvent)
            }
        )
    }


    fun refreshAnalyticsState() {
        updateState {
            // The dialog is shown exactly when analytics is currently disabled.
            copy(showAnalyticsDialog = !analyticsService.isEnabled())
        }
    }


    /**
     * onResult is not called when the launch fails, so emailValid keeps its previous value in that
     * case.
     */
    private fun saveEmail(email: String, onResult: (Boolean) -> Unit) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { validateAndSaveEmailInteractor.execute(email) },
            onError = { error ->
                Timber.d("$email not saved with error $error")
            },
            onSuccess = { success ->
                onResult(success)
            }
        )
    }

}
