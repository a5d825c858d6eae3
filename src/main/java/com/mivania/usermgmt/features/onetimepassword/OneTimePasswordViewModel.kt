/*
 * Drives a one-time-password screen. It loads the person and phone number, starts a pin-expiry
 * countdown, copies pins read from SMS into the state, and validates the entered pin while
 * counting failed attempts. Each flow-based step keeps its Job in a field and cancels the previous
 * one when restarted: the expiry countdown, the SMS collector and the lock countdown. Failed
 * validations lower loginAttemptsLeft; at zero the login lock is set and a countdown runs, during
 * which otpRequested blocks validateOtp. Results go out either as state copies through updateState
 * or as OneTimePasswordNavEvent navigation events.
 */
package com.mivania.usermgmt.features.onetimepassword

import androidx.lifecycle.viewModelScope
import app.auth.AuthFailureType
import app.common3.BaseViewModel
import app.dashboard.di.CountdownUseCase
import app.dashboard.di.OneTimePasswordCountdownUseCase
import app.dashboard.di.OneTimePasswordMessageUseCase
import app.dashboard.di.OneTimePasswordResetUseCase
import app.dashboard.di.ResetOneTimePasswordUseCase
import app.dashboard.di.TriggerOneTimePasswordUseCase
import app.errors2.matchesInCauseChain
import app.factories.SafeLauncher
import app.usecase2.execute
import com.mivania.app.model.TwoFactorFailureIntentModel
import com.mivania.usermgmt.domain.exceptions.ClearOneTimePasswordExpiryException
import com.mivania.usermgmt.domain.exceptions.IncrementFailedLoginAttemptException
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordCompleteException
import com.mivania.usermgmt.domain.exceptions.OneTimePasswordValidateException
import com.mivania.usermgmt.domain.exceptions.TwoFactorFailureException
import features.otp.FetchOtpPinInteractor
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import onetimepassword.OneTimePasswordViewState
import person.result.PersonLookupResult

/**
 * All work is started through interactorRunner.launchSafely on viewModelScope. The two flags and
 * three Job fields below are the only mutable members declared here besides the view state.
 */
@Suppress("TooManyFunctions")
class OneTimePasswordViewModel internal constructor(
    private val pinExpiredInteractor: CountdownUseCase,
    private val getDataForOneTimePasswordScreenInteractor: OneTimePasswordMessageUseCase,
    private val retrieveOneTimeSmsInteractor: FetchOtpPinInteractor,
    private val triggerOneTimePasswordInteractor: TriggerOneTimePasswordUseCase,
    private val incorrectPinTimeOutInteractor: OneTimePasswordCountdownUseCase,
    private val validateOneTimePasswordInteractor: OneTimePasswordResetUseCase,
    private val setLoginLockTimeoutInteractor: ResetOneTimePasswordUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<OneTimePasswordViewState>() {
    // Set while the incorrect-pin countdown runs; validation is skipped meanwhile.
    private var otpRequested = false
    // Set when all attempts are used up; the SMS is fetched again once the lock countdown ends.
    private var lockPending = false
    // The running expiry countdown; replaced when a new one starts.
    private var expiryJob: Job? = null
    // The running SMS collector; replaced when a new one starts.
    private var smsJob: Job? = null
    // The running lock countdown; replaced when a new one starts.
    private var lockJob: Job? = null
    /**
     * Starts in loading, so the screen shows progress until loadScreenData, reached through
     * onSubmit, delivers the person data.
     */
    override fun createInitialState(): OneTimePasswordViewState = OneTimePasswordViewState(isLoading = true)

    /**
     * Branches on the lookup result. A missing mobile number leaves the screen with the person's
     * names, with null names sent as empty strings. Otherwise the person data is stored, the pin
     * field is focused and the expiry countdown starts with pinExpired false, so expiry shows a
     * dialog rather than navigating. Any failure sends the generic two-factor failure event.
     */
    private fun loadScreenData() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getDataForOneTimePasswordScreenInteractor.execute() },
            onSuccess = { result ->
                when (result) {
                    is PersonLookupResult.MobileNumberNotExist ->
                        sendNavEvent(OneTimePasswordNavEvent.EldaDor(result.personId, result.firstName ?: "", result.lastName ?:""))
                    is PersonLookupResult.TriggerOneTimePassword -> {
                        updateState {
                            it.copy(
                                personId = result.personId,
                                formattedNumber = result.formattedNumber,
                                firstName = result.firstName,
                                lastName = result.lastName,
                                isLoading = false,
                                pinFocus = true
                            )
                        }
                        requestOtp()
                    }
                }
            },
            onError = { emitGenericFailure() },
            onStart = { updateState { it.copy(isLoading = true) } }
        )
    }

    fun onDismiss() = sendNavEvent(OneTimePasswordNavEvent.NavigateBack)


    /**
     * Counts one failed attempt. Example: with 3 left, the first two failures leave 2 and then 1,
     * and each clears the pin, flags the mismatch and restarts SMS collection. The third leaves 0,
     * so the lock branch restores the count to LOGIN_ATTEMPTS and sets the login lock.
     */
    fun onError(error: Throwable) {
        sendNavEvent(OneTimePasswordNavEvent.TrackError(error))
        updateState { it.copy(loginAttemptsLeft = it.loginAttemptsLeft - 1) }

        // Reads the state after the decrement above, so the check sees the new count.
        if (currentState().loginAttemptsLeft > 0) {
            updateState {
                it.copy(
                    pin = "",
                    isLoading = false,
                    pinFocus = true,
                    codeDoesNotMatchError = true,
                    tooManyFailedAttemptsError = false,
                )
            }
            retrieveSms()
        } else {
            // Asks for one SMS fetch when the lock countdown's flow ends with an exception (see
            // runCountdown).
            lockPending = true
            updateState {
                it.copy(
                    pin = "",
                    isLoading = false,
                    pinFocus = true,
                    codeDoesNotMatchError = false,
                    loginAttemptsLeft = LOGIN_ATTEMPTS,
                    tooManyFailedAttemptsError = true
                )
            }
            checkLoginLock()
        }
    }

    /**
     * With no personId yet, the screen data is loaded first. Otherwise the expiry countdown
     * restarts with pinExpired true, so a later expiry navigates to the failure screen, and the
     * incorrect-pin countdown runs. In both cases SMS collection restarts afterwards.
     */
    fun onSubmit() {
        if (currentState().personId.isEmpty()) {
            loadScreenData()
        } else {
            requestOtp(true)
            updateState { it.copy(
                codeDoesNotMatchError = false,
            ) }
            runCountdown()
        }
        retrieveSms()
    }

    /**
     * Sets otpRequested before launching, so validateOtp is blocked from the moment the countdown
     * is requested, even before its flow emits. Each emitted value is shown as timeLeft with the
     * too-many-attempts error on.
     */
    fun runCountdown() {
            otpRequested = true
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = { incorrectPinTimeOutInteractor.execute() },
                onSuccess = { flow ->
                    lockJob?.cancel()
                    lockJob = flow
                        .onEach { timeLeft ->
                        updateState {
                            it.copy(
                                timeLeft = timeLeft,
                                tooManyFailedAttemptsError = true,
                            )
                        }
                    }
                        .onCompletion { cause ->
                            // Cleared when the countdown ends, so validation stays blocked while it runs.
                            // One cancelled for a newer countdown leaves the guard to that one.
                            if (cause !is CancellationException) otpRequested = false
                        }
                        .catch {
                            // Runs only when the countdown flow ends with an exception, not on
                            // normal completion; onCompletion sits upstream, so otpRequested is
                            // already cleared by then. A pending lock triggers one SMS fetch and
                            // is then cleared, so a later exception fetches nothing.
                            updateState {
                                if (lockPending) {
                                    retrieveSms()
                                    lockPending = false
                                }
                                it.copy(timeLeft = 0L, tooManyFailedAttemptsError = false)
                            }
                        }
                        .launchIn(viewModelScope)
                }
            )
    }

    /**
     * The expiry flow's values are ignored; only an exception from it counts as expiry. With
     * pinExpired true this navigates with PIN_EXPIRED. Otherwise the countdown display is reset
     * and the expired dialog is shown.
     */
    fun requestOtp(pinExpired : Boolean = false) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { pinExpiredInteractor.execute() },
            onSuccess = { flow ->
                expiryJob?.cancel()
                expiryJob = flow
                    .catch {
                        if(pinExpired) sendNavEvent(OneTimePasswordNavEvent.TwoFactorFailure(TwoFactorFailureIntentModel(AuthFailureType.ONETIMEPASSWORD_PIN_EXPIRED)))
                        else updateState { it.copy(
                                timeLeft = 0L,
                                tooManyFailedAttemptsError = false,
                                showPinExpiredDialog = true
                            ) }
                    }
                    .launchIn(viewModelScope)
            }
        )
    }


    /**
     * Each pin emitted by the SMS flow overwrites the state's pin. If collection cannot start, the
     * exception's localized message becomes errorMessage.
     */
    fun retrieveSms() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { retrieveOneTimeSmsInteractor.execute() },
            onSuccess = { flow ->
                smsJob?.cancel()
                smsJob = flow
                    .onEach { otp ->
                        updateState { it.copy(pin = otp) }
                    }
                    .launchIn(viewModelScope)
            },
            onError = { e ->
                updateState { it.copy(errorMessage = e.localizedMessage) }
            }
        )
    }


    fun onOtpSent() = sendNavEvent(OneTimePasswordNavEvent.Close)

    /**
     * The state is read once before launching, so the personId and pin sent are those at call
     * time, not later edits. A true result completes the screen, while false asks for a resent
     * code.
     */
    fun validateOtp() {

        if (!otpRequested) {
            val currentState = currentState()
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = { validateOneTimePasswordInteractor.execute(OneTimePasswordResetUseCase.Params(currentState.personId, currentState.pin)) },
                onSuccess = { isValid -> if (isValid.getOrThrow()) sendNavEvent(OneTimePasswordNavEvent.Completed) else sendNavEvent(OneTimePasswordNavEvent.ResendCode) },
                onError = { error ->
                    updateState { it.copy(isLoading = false, pinFocus = true) }
                    sendNavEvent(OneTimePasswordNavEvent.TrackEvent)

                    when {
                        // Branches are checked in order and the first match wins. These two
                        // exceptions match by exact type and the rest anywhere in the cause chain.
                        // Only IncrementFailedLoginAttemptException uses up an attempt through
                        // onError. An error that matches no branch gets only the tracking event
                        // and the reset loading state.
                        error is OneTimePasswordCompleteException || error is ClearOneTimePasswordExpiryException -> emitGenericFailure()
                        error.matchesInCauseChain { it is IncrementFailedLoginAttemptException } -> onError(error)
                        // Sends the same failure type as emitNetworkFailure.
                        error.matchesInCauseChain { it is TwoFactorFailureException } -> sendNavEvent(
                            OneTimePasswordNavEvent.TwoFactorFailure(TwoFactorFailureIntentModel(AuthFailureType.ONETIMEPASSWORD_VALIDATION_NETWORK_FAILED))
                        )
                        error.matchesInCauseChain { it is OneTimePasswordValidateException } -> {
                            emitNetworkFailure()
                        }

                    }


                },
                onStart = { updateState { it.copy(isLoading = true, pinFocus = false) } }
            )
        }
    }

    /**
     * Clears the message set by retrieveSms's error handler.
     */
    fun onClearError() = updateState { it.copy(errorMessage = null) }

    /**
     * Only hides the new-pin dialog; error flags and the pin are left as they are.
     */
    fun onClearAll() {

        updateState {
            it.copy(
                showNewPinGeneratedDialog = false
            )
        }
    }

    /**
     * When the text equals the current pin, updateState is not called.
     */
    fun onOtpChanged(otp: String) = if (otp != currentState().pin) updateState { it.copy(pin = otp) } else Unit

    /**
     * Hides the expired dialog on every call, and requests a new pin only when pinComplete is
     * true, using the personId already in the state.
     */
    fun onPinChecked(pinComplete: Boolean) {
        updateState { it.copy(showPinExpiredDialog = false) }
        if (pinComplete) triggerOtp(currentState().personId)
    }

    /**
     * The given personId is used only for the trigger and is not written to the state, so
     * validateOtp still sends the stored one.
     */
    fun onPersonSelected(personId: String) {
        updateState { it.copy(pin = "", isLoading = false, pinFocus = true,) }
        triggerOtp(personId)
    }

    private fun emitGenericFailure() = sendNavEvent(OneTimePasswordNavEvent.TwoFactorFailure(TwoFactorFailureIntentModel(AuthFailureType.ONETIMEPASSWORD_GENERIC_FAILED)))
    private fun emitNetworkFailure() = sendNavEvent(OneTimePasswordNavEvent.TwoFactorFailure(TwoFactorFailureIntentModel(AuthFailureType.ONETIMEPASSWORD_VALIDATION_NETWORK_FAILED)))



    /**
     * runCountdown is called only on success. If setting the lock fails, no countdown starts and
     * lockPending stays set.
     */
    fun checkLoginLock() {

        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { setLoginLockTimeoutInteractor.execute() },
            onSuccess = { runCountdown() }
        )
    }

    /**
     * On success, the new-pin dialog is shown and the expiry countdown restarts with pinExpired
     * false. A failure navigates with TRIGGER_FAILED and carries the error along.
     */
    fun triggerOtp(personId: String) {

        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { triggerOneTimePasswordInteractor.execute(personId) },
            onSuccess = {
                updateState { it.copy(showNewPinGeneratedDialog = true) }
                requestOtp()
            },
            onError = { error ->
                sendNavEvent(
                    OneTimePasswordNavEvent.TwoFactorFailure(
                        TwoFactorFailureIntentModel(AuthFailureType.ONETIMEPASSWORD_TRIGGER_FAILED),
                        error
                    )
                )
            }
        )
    }

    companion object {
        // Attempts granted again once the login lock has been set.
        private const val LOGIN_ATTEMPTS = 3
    }
}
