/*
 * Backs a bank account form screen. It keeps the typed fields, validation flags, the loaded
 * account, dialog flags and a UI status in one state object, and each change is a copy made
 * through updateState. Navigation goes out through sendNavEvent. Async work (loading partner
 * details, validating and saving, clearing receipts) runs through SafeLauncher.launchSafely on
 * viewModelScope, and its onStart, onSuccess and onError callbacks write the results back into
 * state. saveBankDetails works from the state snapshot that withState hands it, so edits made
 * after the tap are not part of that save.
 */
package com.mivania.tordetor.subfeature.bankaccount

import androidx.lifecycle.viewModelScope
import app.bankaccount.BankAccountDetailsUiModel
import app.bankaccount.BankAccountValidationUiModel
import app.bankaccount.UpdateDialogViewState
import app.claims.ValidationResult
import app.claims.usecase.LoadPartnerBankUpdateUseCase
import app.claims.usecase.ValidateAndSaveBankAccountUseCase
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.profile.ValidationInteractor
import app.receipt2.ClearReceiptsUseCase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import ie.mivania.commonData.exceptions.BankAccountDetailsNotMatchedException
import ie.mivania.commonData.exceptions.BankDetailsNotFoundException

/**
 * Every use case is invoked through interactorRunner, never called directly from the public
 * methods.
 */
class BankAccountViewModel(
    private val getDataForSSBankAccountInteractor: LoadPartnerBankUpdateUseCase,
    private val nameValidatorInteractor: ValidationInteractor,
    private val validateAccountAndSaveInteractor: ValidateAndSaveBankAccountUseCase,
    private val clearAllReceiptsInteractor: ClearReceiptsUseCase,
    private val crashlytics: FirebaseCrashlytics,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<BankAccountViewState>() {

    override fun createInitialState() = BankAccountViewState()

    /**
     * Runs the name validator and, on success, writes the same first name back into the model. No
     * onError is passed here, so this method adds no state change for a failure.
     */
    private fun validateFirstName(firstName: String) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                nameValidatorInteractor(firstName)
            },
            onSuccess = {
                updateState { it.copy(model = it.model.copy(firstName = firstName)) }
            }
        )
    }

    private fun validateLastName(lastName: String) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                nameValidatorInteractor(lastName)
            },
            onSuccess = {
                updateState { it.copy(model = it.model.copy(lastName = lastName)) }
            }
        )
    }

    /**
     * The four field handlers store raw text unchecked. Emptiness and format are checked only in
     * saveBankDetails.
     */
    fun onFirstNameChanged(firstName: String) {
        updateState { it.copy(model = it.model.copy(firstName = firstName)) }
    }

    fun onLastNameChanged(lastName: String) {
        updateState { it.copy(model = it.model.copy(lastName = lastName)) }
    }

    fun onIbanChanged(iban: String) {
        updateState { it.copy(model = it.model.copy(iban = iban)) }
    }

    fun onBicChanged(bic: String) {
        updateState { it.copy(model = it.model.copy(bic = bic)) }
    }

    /**
     * Sends the accountNumber currently in state, which loadBankDetails or a successful save set.
     */
    fun loadPartnerDetails() {
        withState {
            sendNavEvent(BankAccountNavEvent.NavigateToValreVan(it.accountNumber))
        }
    }

    /**
     * Only sends NavigateToClaims and leaves uiState untouched.
     */
    fun showLoading() {
        sendNavEvent(BankAccountNavEvent.NavigateToClaims)
    }

    /**
     * Hides the update dialog but keeps its title and message in state.
     */
    fun onNoPartnerDetails() {
        withState {
            updateState { it.copy(updateDialogViewSate = it.updateDialogViewSate.copy(show = false)) }
        }
    }

    fun saveBankDetails() {
        withState { state ->
            validateFirstName(state.model.firstName)
            validateLastName(state.model.lastName)
            // Flags only empty fields. For example, firstName "Ann" with lastName "" gives
            // lastNameHasError true. IBAN and BIC format errors come later from the use case's
            // ValidationError.
            val validationUiModel = BankAccountValidationUiModel(
                firstNameHasError = state.model.firstName.isEmpty(),
                lastNameHasError = state.model.lastName.isEmpty(),
                ibanHasError = state.model.iban.isEmpty(),
                bicHasError = state.model.bic.isEmpty()
            )

            // When the flags are not valid, they are shown with the Loading state and nothing is
            // sent to the use case.
            if (validationUiModel.isValid.not()) {
                updateState { it.copy(validationUIModel = validationUiModel, uiState = BankAccountUiState.Loading) }
                return@withState
            }

            // The input is built from the withState snapshot, so it carries the field values as
            // they were when save was tapped.
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    validateAccountAndSaveInteractor(
                        ValidateAndSaveBankAccountUseCase.Input(
                            firstName = state.model.firstName,
                            lastName = state.model.lastName,
                            iban = state.model.iban,
                            bicSwiftCode = state.model.bic
                        )
                    )
                },
                onSuccess = { result ->
                    if (result is ValidationResult.Success) {
                        // NavigateBack is sent before accountNumber is updated, and a
                        // ValreVan event may follow it.
                        sendNavEvent(BankAccountNavEvent.NavigateBack)
                        updateState { it.copy(accountNumber = result.iban, uiState = BankAccountUiState.Submitting) }

                        // Uses the newly saved account number
                        if (result.iban.isNotEmpty()) {
                            sendNavEvent(BankAccountNavEvent.NavigateToValreVan(result.iban))
                        }
                    } else if (result is ValidationResult.ValidationError) {
                        // Only the IBAN and BIC flags come from the result. The name flags keep
                        // the values that onStart reset.
                        updateState {
                            it.copy(
                                validationUIModel = it.validationUIModel.copy(
                                        ibanHasError = result.isIbanValid.not(),
                                        bicHasError = result.isBicValid.not()
                                    ),
                                    uiState = BankAccountUiState.Loading
                                )
                        }
                    }
                },
                onError = { ex ->
                    if (ex is BankAccountDetailsNotMatchedException) {
                        // A mismatch cannot be pinned to one field, so both IBAN and BIC are
                        // marked as wrong.
                        updateState {
                            it.copy(
                                validationUIModel = it.validationUIModel.copy(ibanHasError = true, bicHasError = true),
                                uiState = BankAccountUiState.Loading
                            )
                        }
                    } else {
                        // Any other failure is logged and recorded to Crashlytics before
                        // SubmissionFailed carries the exception's errorCode to the screen.
                        crashlytics.log(ErrorMessage.CANNOT_GET_PARTNER_DETAILS)
                        crashlytics.recordException(ex)

                        updateState { it.copy(uiState = BankAccountUiState.SubmissionFailed(ex.errorCode)) }
                    }
                },
                // Clears the last refusal and shows the placeholder while the save runs; each outcome
                // above then sets the state the screen keeps.
                onStart = {
                    updateState { it.copy(validationUIModel = BankAccountValidationUiModel(), uiState = BankAccountUiState.Idle) }
                }
            )
        }
    }

    /**
     * A BankDetailsNotFoundException is treated as "no account yet" and gives Loading. Any other
     * error gives LoadingFailed with its errorCode.
     */
    fun loadBankDetails() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDataForSSBankAccountInteractor()
            },
            onError = { ex ->
                if (ex is BankDetailsNotFoundException) {
                    updateState { it.copy(uiState = BankAccountUiState.Loading) }
                } else {
                    updateState { it.copy(uiState = BankAccountUiState.LoadingFailed(ex.errorCode)) }
                }
            },
            onSuccess = { partner ->
                updateState {
                    // A null bic becomes "" for bankName. The dialog shows only for a non-empty
                    // title: a null title gives show false and title "", while the message still
                    // falls back to "".
                    it.copy(
                        accountNumber = partner.iban,
                        bankName = partner.bic ?: "",
                        uiState = BankAccountUiState.Submitting,
                        updateDialogViewSate = UpdateDialogViewState(
                            show = !partner.messageTitle.isNullOrEmpty(),
                            title = partner.messageTitle ?: "",
                            message = partner.messageBody ?: ""
                        )
                    )
                }
            }
        )
    }

    /**
     * Resets only the typed fields. Validation flags, accountNumber and the dialogs are left as
     * they were.
     */
    fun clearBankDetails() {
        updateState {
            it.copy(model = BankAccountDetailsUiModel(), uiState = BankAccountUiState.Loading)
        }
    }

    /**
     * Remembers which menu item was picked so submitAccount can navigate there once the dialog is
     * accepted.
     */
    fun onAccountTypeChanged(menuItemId: Int) {
        updateState {
            it.copy(showCancelClaimDialog = true, menuItemId = menuItemId)
        }
    }

    /**
     * Opens the same dialog but leaves any earlier menuItemId in place.
     */
    fun onAccountTypeCleared() {
        updateState {
            it.copy(showCancelClaimDialog = true)
        }
    }

    fun submitAccount(accept: Boolean) {
        if (accept) {
            val menuItemId = currentState().menuItemId

            // The destination is fixed before the clear starts. For example, menuItemId 5 gives
            // NavigateToBottomNavItem(5), and null gives NavigateToHome.
            val navEvent = menuItemId?.let { BankAccountNavEvent.NavigateToBottomNavItem(it) } ?: BankAccountNavEvent.NavigateToHome

            // Success and error run the same steps, so a failed receipt clear still closes the
            // dialog, forgets the item and navigates away.
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    clearAllReceiptsInteractor()
                },
                onSuccess = {
                    updateState { it.copy(showCancelClaimDialog = false, menuItemId = null) }
                    sendNavEvent(navEvent)
                },
                onError = {
                    updateState { it.copy(showCancelClaimDialog = false, menuItemId = null) }
                    sendNavEvent(navEvent)
                }
            )
        } else {
            // Declining only closes the dialog and drops the pending menu item, with no clearing
            // or navigation.
            updateState { it.copy(showCancelClaimDialog = false, menuItemId = null) }
        }
    }


    fun dismissError() {
        // Returns to Submitting, the same state a successful load or save sets.
        updateState { it.copy(uiState = BankAccountUiState.Submitting) }
    }

}

/**
 * Holds the message written to the Crashlytics log before an unexpected save error is recorded.
 */
object ErrorMessage {
    const val CANNOT_GET_PARTNER_DETAILS = "Can't get partner details"
}
