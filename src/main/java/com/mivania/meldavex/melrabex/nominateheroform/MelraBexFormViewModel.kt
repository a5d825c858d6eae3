package com.mivania.meldavex.melrabex.nominateheroform

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.form.field.NameValidator
import app.melrabex.di.MelraBexViewData
import app.melrabex.di.ValidationResult
import app.profile.FormatPhoneNumberInteractor
import app.resources3.StringIds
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
        sendNavEvent(BodyText.AbroadTileModel)
    }

    /**
     * An empty county marks the field invalid, but no error text is attached here. Only
     * validateForm sets meldavex_nh_error_no_county.
     */
    fun onCountySelected(county: String) {
        updateState {
            it.copy(
                county = county,
                countyValidation = ValidationResult(county.isNotEmpty())
            )
        }
    }

    fun onFirstNameUnfocused() {
        validateFirstName(state.firstName)
    }

    /**
     * Change handlers only store the text. Each field is validated when it loses focus or when
     * validateForm runs.
     */
    fun onFirstNameChanged(firstName: String) {
        updateState { it.copy(firstName = firstName) }
    }

    /**
     * countyData is replaced only from onSuccess, so it keeps its previous value unless the load
     * succeeds.
     */
    fun loadCounties() {
        interactorRunner.launch(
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
        validateLastName(state.lastName)
    }

    fun onLastNameChanged(lastName: String) {
        updateState { it.copy(lastName = lastName) }
    }

    fun onConsentChanged(isConsentGiven: Boolean) {
        updateState { it.copy(hasNomineeConsent = isConsentGiven) }
    }

    fun onEmailChanged(email: String) {
        sendNavEvent(BodyText.LoginTile(email))
    }

    fun openReasonPicker() {
        sendNavEvent(BodyText.EnquiryTile(state.reasonData))
    }

    fun validateForm() {
        withState { state ->
            interactorRunner.launch(viewModelScope, {
                // The validators run in one launch and their results are read back by index, so
                // the order here (first name, last name, meldavex ID, phone) must match the indices
                // used in onSuccess.
                return@launch arrayOf(
                    nameValidator.validateName(state.firstName),
                    nameValidator.validateName(state.lastName),
                    nameValidator.validateId(state.meldavexId),
                    validatePhoneNumberInteractor.withDispatcher(state.phoneNumber),
                )

            },
                onSuccess = { listOfAny ->
                    updateState {
                        // County and reason are checked from the snapshot taken when validation
                        // started, not from any edits made while the validators ran.
                        it.withFirstNameError(listOfAny[0])
                            .withLastNameError(listOfAny[1])
                            .withMeldavexNameError(listOfAny[2])
                            .withNumberError(listOfAny[3])
                            .copy(
                                countyValidation = ValidationResult(
                                    state.county.isNotEmpty(),
                                    errorStringId = StringIds.meldavex_nh_error_no_county
                                ),
                                reasonValidation = ValidationResult(
                                    state.reasonData.isNotEmpty(),
                                    errorStringId = StringIds.meldavex_nh_error_no_reason
                                )
                            )
                    }
                    // The checks use the state with the validation results just applied
                    val currentState = this@MelraBexFormViewModel.state
                    if (currentState.isValid()) {
                        // A valid form still needs both consent flags before the nomination is
                        // built; otherwise ContinueAction is sent. An invalid form sends no event
                        // and only shows the field errors.
                        if (currentState.hasNomineeConsent && currentState.agreeTermsCondition) {
                            // The model takes its values from the snapshot that was validated, so
                            // any edits made after validateForm was called are not included.
                            sendNavEvent(
                                BodyText.WelvoToTile(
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
                            sendNavEvent(BodyText.ContinueAction)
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
        sendNavEvent(BodyText.InternationalTile)
    }

    fun onEmailUnfocused() {
        validateEmail(state.meldavexId)
    }

    fun onMeldavexIdChanged(meldavexId: String) {
        updateState { it.copy(meldavexId = meldavexId) }
    }

    fun onPhoneUnfocused() {
        validatePhoneNumber(state.phoneNumber)
    }

    fun onPhoneNumberChanged(phoneNumber: String) {
        updateState { it.copy(phoneNumber = phoneNumber) }
    }

    /**
     * Like the county, the reason's error text is attached only by validateForm. Here, only its
     * validity is updated.
     */
    fun onReasonChanged(reasonText: String) {
        updateState {
            it.copy(
                reasonValidation = ValidationResult(reasonText.isNotEmpty()),
                reasonData = reasonText
            )
        }
    }

    /**
     * Each field check runs in its own launch, and its error is applied whenever it completes.
     */
    fun validateFirstName(firstName: String?) {
        interactorRunner.launch(viewModelScope, {
            return@launch nameValidator.validateName(firstName)
        },
            onSuccess = { data ->
                updateState { it.withFirstNameError(data) }
            }
        )

    }

    fun validateLastName(lastName: String?) {
        interactorRunner.launch(viewModelScope, {
            return@launch nameValidator.validateName(lastName)
        },
            onSuccess = { data ->
                updateState { it.withLastNameError(data) }
            }
        )
    }

    private fun validateEmail(email: String?) {
        interactorRunner.launch(viewModelScope, {
            return@launch nameValidator.validateId(email)
        },
            onSuccess = { data ->
                updateState { it.withMeldavexNameError(data) }
            }
        )
    }

    fun validatePhoneNumber(phoneNumber: String?) {
        interactorRunner.launch(viewModelScope, {
            return@launch validatePhoneNumberInteractor.withDispatcher(phoneNumber)
        },
            onSuccess = { data ->
                updateState { it.withNumberError(data) }
            }
        )

    }
}
