/*
 * Drives the registration screen: it loads the person's formatted data, keeps the email and phone
 * fields and their validity flags in step with edits, and on submit validates both before
 * registering. Each background call runs through interactorRunner.launchSafely on viewModelScope,
 * and results land in the shared RegistrationViewState via updateState. Leaving the screen goes
 * through sendNavEvent with a back or success event. Submit reads userInfo from the current state,
 * so it checks whatever loadScreenData and the edit handlers last stored.
 */
package com.mivania.positive_mind.features.registration

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.profile.FormatPhoneNumberInteractor
import app.usecase2.execute
import validation.ValidateEmailInteractor
import di.singleton.PersonMapper
import dalrodor.FormattedPersonUseCase
import dalrodor.DalroDorRegistrationUseCase
import text.isNotNullOrBlank

class RegistrationViewModel(
  private var dalroDorUserRegistrationInteractor: DalroDorRegistrationUseCase,
  private var getDataForPMPRegistrationScreenInteractor: FormattedPersonUseCase,
  private val mapper: PersonMapper,
  private val validateEmailInteractor: ValidateEmailInteractor,
  private val validatePhoneNumberInteractor: FormatPhoneNumberInteractor,
  private val interactorRunner: SafeLauncher
) : BaseViewModel<RegistrationViewState>() {

  override fun createInitialState(): RegistrationViewState {
    return RegistrationViewState()
  }

  /**
   * Maps the fetched person into userInfo and marks the screen Loaded; no onError handler is
   * given, so a failure brings no state change from this method.
   */
  fun loadScreenData() {
    interactorRunner.launchSafely(viewModelScope, {
      getDataForPMPRegistrationScreenInteractor.execute()
    }, onSuccess = {
      updateState { oldState ->
        oldState.copy(
          userInfo = mapper.mapPerson(it),
          viewState = RegistrationLoadState.Loaded
        )
      }
    })
  }

  // Registers only when both the email and the phone number pass validation
  fun validateInputs() {
    // userInfo is read once here, so the values validated and registered are this snapshot, not
    // edits made while validation runs; the !! requires state to hold a value.
    val userInfo = state.value!!.userInfo

    interactorRunner.launchSafely(viewModelScope, {
      val isValidEmail = validateEmailInteractor.execute(userInfo.email)
      val isValidPhoneNumber = validatePhoneNumberInteractor.execute(userInfo.mobileNumber)
      isValidEmail to isValidPhoneNumber
    }, onSuccess = { validations ->
      when {
        // Example: a valid email with an invalid phone sets isEmailValidated true and
        // isPhoneValidated false, and no registration request is sent.
        validations.first && validations.second -> {
          registerUser(userInfo.personId, userInfo.mobileNumber, userInfo.email)
        }

        else -> {
          updateState {
            it.copy(
              isEmailValidated = validations.first,
              isPhoneValidated = validations.second
            )
          }
        }
      }
    })

  }

  private fun registerUser(personId: String, mobilePhone: String, email: String) {
    interactorRunner.launchSafely(viewModelScope, {
      dalroDorUserRegistrationInteractor.execute(
        DalroDorRegistrationUseCase.Params(
          personId = personId,
          phoneNumber = mobilePhone,
          email = email
        )
      )
    }, onError = {
      updateState { oldState ->
        oldState.copy(viewState = RegistrationLoadState.Error(it.errorCode))
      }
    }, onSuccess = {
      sendNavEvent(RegistrationEvent.RegistrationSucceededEvent)
      updateState { it.copy(viewState = RegistrationLoadState.Reset) }
    })
  }

  fun clearEmail() {
    // The userInfo whose email is cleared comes from this snapshot, not from oldState inside the
    // lambda.
    val it = state.value!!
    updateState { oldState ->
      oldState.copy(userInfo = it.userInfo.copy(email = ""))
    }
  }

  fun onEmailChanged(email: String) {
    updateState {
      // This is only a blank check, so "  " marks the email invalid; format checking happens in
      // validateInputs.
      it.copy(userInfo = it.userInfo.copy(email = email), isEmailValidated = email.isNotNullOrBlank())
    }
  }

  fun clearPhoneNumber() {
    val it = state.value!!
    updateState { oldState ->
      oldState.copy(userInfo = it.userInfo.copy(mobileNumber = ""))
    }
  }

  fun onPhoneNumberChanged(mobileNumber: String) {
    updateState {
      it.copy(
        userInfo = it.userInfo.copy(mobileNumber = mobileNumber),
        isPhoneValidated = mobileNumber.isNotNullOrBlank()
      )
    }
  }

  fun onBack() {
    sendNavEvent(RegistrationEvent.BackEvent)
  }

  fun onSubmit() {
    validateInputs()
  }
}
