/*
 * Drives the second booking step. It loads the user's personal and contact details into
 * Step2ViewState, keeps the edited phone and email there, and checks both before sending a
 * navigation event to step three. Interactor calls go through SafeLauncher in viewModelScope, and
 * results reach the screen only through updateState and sendNavEvent.
 */
package com.mivania.zennovia.feature.bookingSteps.step2

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.usecase2.execute
import validation.ValidateEmailInteractor
import app.booking.di.PersonalInfoUiModel
import app.profile.FormatPhoneNumberInteractor
import app.factories.SafeLauncher
import step2data.WhGetDataForStep2Interactor

class Step2ViewModel(
    private val whGetDataForStep2Interactor: WhGetDataForStep2Interactor,
    private val validatePhoneNumberInteractor: FormatPhoneNumberInteractor,
    private val validateEmailInteractor: ValidateEmailInteractor,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<Step2ViewState>() {

    override fun createInitialState(): Step2ViewState = Step2ViewState()

    /**
     * On success, null first and last names become empty strings, while dob and address pass
     * through unchanged. mobileNumber and email are overwritten, so calling this after the user
     * has edited them discards those edits.
     */
    fun loadData() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { whGetDataForStep2Interactor.execute() },
            onError = { error -> updateState { it.copy(uiState = Step2Outcome.Error(error.errorCode)) } },
            onSuccess = { depInfo ->
            updateState {
                it.copy(
                    uiState = Step2Outcome.DoneOutcome,
                    personalInfo = PersonalInfoUiModel(
                        firstName = depInfo.firstName.orEmpty(),
                        lastName = depInfo.lastName.orEmpty(),
                        dob = depInfo.dob,
                        address = depInfo.address,
                    ),
                    mobileNumber = depInfo.mobileNumber,
                    email = depInfo.email,
                )
            }
        })
    }

    fun resetUiState() = sendNavEvent(Step2NavEvent.CancelAppointment(0))

    fun setMobileNumber(mobileNumber: String) = updateState { it.copy(mobileNumber = mobileNumber) }

    fun sendAction(a: Int) = sendNavEvent(Step2NavEvent.CancelAppointment(a))

    fun setEmail(email: String) = updateState { it.copy(email = email) }

    fun validateContact() {
        // withState supplies a snapshot of the state, so the values checked and forwarded to step
        // three are the ones present when this was called. Both validity flags are stored either
        // way, but navigation happens only when both are true. No onError is passed here.
        withState { state ->
            interactorRunner.launchSafely(
                viewModelScope,
                // The phone number is validated first, then the email.
                block = {
                    validatePhoneNumberInteractor.withDispatcher(state.mobileNumber) to
                        validateEmailInteractor.withDispatcher(state.email)
                },
            onSuccess = { res ->
                updateState { it.copy(isMobileNumberValid = res.first, isEmailValid = res.second) }
                if (res.first && res.second) {
                    sendNavEvent(Step2NavEvent.NavigateToStep3(state.mobileNumber, state.email))
                }
            })
        }
    }

    fun sendContinue() = sendNavEvent(Step2NavEvent.NavigateBack)
}
