/*
 * Backs a nomination form by keeping each field, two consent flags and per-field validation
 * results in a MelraBexViewData state, updated through updateState. Each text field is stored as
 * it changes and checked on its own when it loses focus. The name, ID and phone checks run through
 * interactorRunner in viewModelScope, and their results are written to state only in onSuccess
 * callbacks. validateForm checks every field at once and then either sends a Nominate event
 * carrying the entered data, sends ShowDefaultEmail, or sends nothing and leaves only the error
 * state. Other user actions become navigation events sent with sendNavEvent.
 */
package com.mivania.meldavex.melrabex.nominateheroform

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.form.field.NameValidator
import app.melrabex.di.MelraBexViewData
import app.melrabex.di.ValidationObject as ValidationResult
import app.profile.FormatPhoneNumberInteractor
import app.resources3.StringIds
import app.usecase2.execute
import commonservices.GetCountriesUseCase
import com.mivania.meldavex.domain.models.MeldavexMelraBexModel

internal class MelraBexFormViewModel(
    private val nameValidator: NameValidator,
    private val validatePhoneNumberInteractor: FormatPhoneNumberInteractor,
    private val getNominateCountiesInteractor: GetCountriesUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<MelraBexViewData>() {

    override fun createInitialState(): MelraBexViewData {
        return MelraBexViewData()
    }

    fun onDismiss() {
        sendNavEvent(MelraBexEvent.NavigateBack)
    }

    /**
     * An empty county marks the field invalid, but no error text is attached here. Only
     * validateForm sets meldavex_nh_error_no_county.
     */
    fun onCountySelected(county: String) {
        updateState {
            it.copy(
                county = county,
                countyValidationObject = ValidationResult(county.isNotEmpty())
            )
        }
    }

    /**
     * Validates the stored firstName rather than taking a value, so it checks whatever
     * onFirstNameChanged last saved.
     */
    fun onFirstNameUnfocused() {
        validateFirstName(currentState().firstName)
    }

    fun onFirstNameChanged(firstName: String) {
        updateState { it.copy(firstName = firstName) }
    }

    /**
     * countyData changes only when the use case succeeds. Until then the state keeps its earlier
     * county list.
     */
    fun loadCounties() {
        interactorRunner.launchSafely(
            viewModelScope,
            {
                getNominateCountiesInteractor.execute()
            },
            onSuccess = { data ->
                updateState { it.copy(countyData = data) }
            }
        )
    }

    fun onLastNameUnfocused() {
        validateLastName(currentState().lastName)
    }

    fun onLastNameChanged(lastName: String) {
        updateState { it.copy(lastName = lastName) }
    }

    fun onConsentChanged(isConsentGiven: Boolean) {
        updateState { it.copy(hasNomineeConsent = isConsentGiven) }
    }

    /**
     * The email is not kept in state. It only travels inside the Email event.
     */
    fun onEmailChanged(email: String) {
        sendNavEvent(MelraBexEvent.Email(email))
    }

    /**
     * Passes the current reason text to the picker event, so the picker opens with what was
     * already entered.
     */
    fun openReasonPicker() {
        sendNavEvent(MelraBexEvent.Reject(currentState().reasonData))
    }

    fun validateForm() {
        // state is captured once before the launch, and the Nominate model is built from this
        // capture. Edits made while the validators run are validated against and sent with the old
        // values.
        withState { state ->
            interactorRunner.launchSafely(viewModelScope, {
                // The validators run in one launch and their results are read back by index, so
                // the order here (first name, last name, meldavex ID, phone) must match the indices
                // used in onSuccess.
                return@launchSafely arrayOf(
                    nameValidator.isValidName(state.firstName),
                    nameValidator.isValidName(state.lastName),
                    nameValidator.isValid(state.meldavexId),
                    validatePhoneNumberInteractor.withDispatcher(state.phoneNumber),
                )

            },
                onSuccess = { listOfAny ->
                    updateState {
                        // County and reason have no validator call and are checked for emptiness
                        // on the captured state. Unlike onCountySelected and onReasonChanged, this
                        // path attaches error message ids to them.
                        it.withFirstNameError(listOfAny[0])
                            .withLastNameError(listOfAny[1])
                            .withMeldavexNameError(listOfAny[2])
                            .withNumberError(listOfAny[3])
                            .copy(
                                countyValidationObject = ValidationResult(
                                    state.county.isNotEmpty(),
                                    errorMessageResId = StringIds.meldavex_nh_error_no_county
                                ),
                                reasonValidationObject = ValidationResult(
                                    state.reasonData.isNotEmpty(),
                                    errorMessageResId = StringIds.meldavex_nh_error_no_reason
                                )
                            )
                    }
                    // The checks use the state with the validation results just applied
                    val currentState = this@MelraBexFormViewModel.currentState()
                    if (currentState.isValid()) {
                        // A valid form needs both consent flags to produce a nomination. If
                        // isValid() is false, no event is sent and only the field errors change.
                        if (currentState.hasNomineeConsent && currentState.agreeTermsCondition) {
                            sendNavEvent(
                                MelraBexEvent.Nominate(
                                    MeldavexMelraBexModel(
                                        nomineeFirstName = state.firstName,
                                        nomineeLastName = state.lastName,
                                        nomineeLocalMeldaVex = state.meldavexId,
                                        nomineeCountry = state.county,
                                        nomineeContactNumber = state.phoneNumber,
                                        reasonDeserveAward = state.reasonData
                                    )

                                )
                            )
                        } else {
                            // For example, a valid form with hasNomineeConsent true and
                            // agreeTermsCondition false ends here.
                            sendNavEvent(MelraBexEvent.ShowDefaultEmail)
                        }
                    }

                }
            )
        }
    }

    fun onOtherConsentChanged(isOtherConsentGiven: Boolean) {
        updateState { it.copy(agreeTermsCondition = isOtherConsentGiven) }
    }

    fun onCancel() {
        sendNavEvent(MelraBexEvent.OpenTerms)
    }

    /**
     * Checks the stored meldavexId with nameValidator.isValid, the same check validateForm applies
     * at index 2, and writes the result through withMeldavexNameError.
     */
    fun onEmailUnfocused() {
        validateEmail(currentState().meldavexId)
    }

    fun onMeldavexIdChanged(meldavexId: String) {
        updateState { it.copy(meldavexId = meldavexId) }
    }

    fun onPhoneUnfocused() {
        validatePhoneNumber(currentState().phoneNumber)
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        updateState { it.copy(phoneNumber = phoneNumber) }
    }

    /**
     * As with the county, a non-empty reason counts as valid without error text. The
     * missing-reason message is attached only in validateForm.
     */
    fun onReasonChanged(reasonText: String) {
        updateState {
            it.copy(
                reasonValidationObject = ValidationResult(reasonText.isNotEmpty()),
                reasonData = reasonText
            )
        }
    }

    /**
     * A null name is validated as an empty string, and the result replaces only the first-name
     * error through withFirstNameError.
     */
    fun validateFirstName(firstName: String?) {
        interactorRunner.launchSafely(viewModelScope, {
            return@launchSafely nameValidator.isValidName(firstName.orEmpty())
        },
            onSuccess = { data ->
                updateState { it.withFirstNameError(data) }
            }
        )

    }

    /**
     * Same as validateFirstName, but the result goes through withLastNameError, so the first-name
     * error is left as it was.
     */
    fun validateLastName(lastName: String?) {
        interactorRunner.launchSafely(viewModelScope, {
            return@launchSafely nameValidator.isValidName(lastName.orEmpty())
        },
            onSuccess = { data ->
                updateState { it.withLastNameError(data) }
            }
        )
    }

    private fun validateEmail(email: String?) {
        interactorRunner.launchSafely(viewModelScope, {
            return@launchSafely nameValidator.isValid(email.orEmpty())
        },
            onSuccess = { data ->
                updateState { it.withMeldavexNameError(data) }
            }
        )
    }

    /**
     * A null number is checked as an empty string by the same withDispatcher call that
     * validateForm uses at index 3. Only the number error is updated.
     */
    fun validatePhoneNumber(phoneNumber: String?) {
        interactorRunner.launchSafely(viewModelScope, {
            return@launchSafely validatePhoneNumberInteractor.withDispatcher(phoneNumber.orEmpty())
        },
            onSuccess = { data ->
                updateState { it.withNumberError(data) }
            }
        )

    }
}
