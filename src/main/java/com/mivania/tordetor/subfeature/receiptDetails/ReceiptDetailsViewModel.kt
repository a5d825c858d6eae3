/*
 * Holds the receipt details screen state and changes it only through updateState, which builds
 * immutable copies of ReceiptDetailsViewState, while one-off screen actions go out as BodyText
 * navigation events. Background work runs through SafeLauncher.launchSafely on viewModelScope, and
 * its success, error and finally callbacks write results back into state. This work covers loading
 * receipt data, saving, and filtering treatment types for a minor. Saving reads one snapshot of
 * state, validates it and sets the error flags before launching the save. A duplicate-receipt
 * error raises an alert, and handleRefresh(false) retries the save with forceSave set.
 */
package com.mivania.tordetor.subfeature.receiptDetails

import androidx.lifecycle.viewModelScope
import app.claims.TreatmentTypeModel
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import ie.mivania.tordetor.domain.interactors.receipt.SameReceiptAlreadyExistException
import interactors.ConfigModule
import app.receipt2.FilterReceiptsUseCase
import app.receipt2.SaveReceiptWorkflowUseCase
import app.receipt2.SyviNorUseCase
import app.receipt.ReceiptDetailsMapper
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import app.receipt3.GetDataForReceiptDetailsInteractorParams

class ReceiptDetailsViewModel(
    private val getDataForReceiptDetailsInteractor: SyviNorUseCase,
    private val saveDataForReceiptDetailsInteractor: SaveReceiptWorkflowUseCase,
    private val uiModelMapper: ReceiptDetailsMapper,
    private val filterOutUnder18TreatmentTypeInteractor: FilterReceiptsUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<ReceiptDetailsViewState>() {

    override fun createInitialState(): ReceiptDetailsViewState = ReceiptDetailsViewState()

    fun handleRefresh(isRefresh: Boolean) {
        // The alert is cleared on both branches, so it is not left open across the navigation or
        // the forced retry.
        updateState { copy(showReceiptAlreadyExistAlert = false) }
        if (isRefresh) {
            sendNavEvent(BodyText.AbroadTileModel)
        } else {
            // forceSave true reaches the save params, but validation still runs first and can stop
            // the save.
            validateAndSave(true)
        }
    }

    fun dismissDuplicateReceiptAlert() {
        updateState { copy(showReceiptAlreadyExistAlert = false) }
    }

    fun submitReceipt(receiptIndex: Int, imagePath: String?) {
        interactorRunner.launchSafely(
            viewModelScope, {
                getDataForReceiptDetailsInteractor.withDispatcher(
                    GetDataForReceiptDetailsInteractorParams(
                        receiptIndex,
                        imagePath
                    )
                )
            }, onFinally = {
                updateState {
                    // If the mode is already Error it is left as is; any other mode becomes
                    // Default.
                    if (uiState is ReceiptDetailsMode.Error) this else copy(
                        uiState = ReceiptDetailsMode.Default,
                    )
                }
            }, onError = { error ->
                updateState {
                    copy(
                        uiState = ReceiptDetailsMode.Error(error.errorCode),
                    )
                }
            }, onSuccess = { model ->
                updateState {
                    // The lambda returns the mapper's result as the new state instead of copying
                    // the current one, so field edits made before loading finished are not carried
                    // over.
                    uiModelMapper.toReceiptDetails(model!!, receiptIndex)
                }
            }
        )
    }

    fun howManyTypesClick(accepted: Boolean) {
        updateState { copy(howManyTypesState = howManyTypesState.copy(isMultiple = accepted)) }
    }

    fun onAmountChanged(amount: String) {
        updateState { copy(insuranceState = insuranceState.copy(amount = amount)) }
    }


    /**
     * Runs the load in submitReceipt, not validateAndSave.
     */
    fun onSubmitClicked(receiptIndex: Int, imagePath: String?) {
        submitReceipt(receiptIndex, imagePath)
    }

    fun onTotalAmountChanged(amount: String) {
        updateState { copy(receiptAmountState = receiptAmountState.copy(amount = amount)) }
    }

    fun onFrequentTreatmentSelected(type: TreatmentTypeModel) {
        // Choosing a frequent treatment clears the other-treatment choice and the search text, so
        // only one selection source is set.
        updateState {
            copy(
                selectedFrequentTreatment = type,
                selectedOtherTreatment = null,
                searchingTreatmentName = ""
            )
        }
    }

    fun onImageClick(image: String) {
        sendNavEvent(BodyText.ShowFullScreenImage(image))
    }

    fun onInsuranceCheckChange(flag: Boolean) {
        updateState {
            copy(
                insuranceState = insuranceState.copy(checked = flag)
            )
        }
    }

    // Flags every invalid field, then saves the receipt once all required fields are valid.
    fun validateAndSave(forceSave: Boolean = false) {
        // Every check and the save params read this one snapshot, so the error flags and the saved
        // values describe the same state even if updates arrive while the save runs.
        val snapshot = currentState()
        // Each check passes when its condition does not apply. For example, with
        // isValidMultipleSameDate() false the date counts as valid even without a dateTime.
        val dateValid = !snapshot.isValidMultipleSameDate() || (snapshot.isValidMultipleSameDate() && snapshot.treatmentDateState.hasDateTime())
        val treatmentValid = !snapshot.isSingleType() || (snapshot.isSingleType() && snapshot.selectedTreatment() != null)
        val amountValid = snapshot.receiptAmountState.hasAmount()
        val insuranceValid = !snapshot.isInsuranceChecked() || (snapshot.isInsuranceChecked() && snapshot.insuranceState.showsAmountError())
        val isAgreed = dateValid && treatmentValid && amountValid && insuranceValid
        updateState {
            copy(
                treatmentDateState = snapshot.treatmentDateState.copy(errorVisible = !dateValid),
                receiptAmountState = snapshot.receiptAmountState.copy(errorVisible = !amountValid),
                insuranceState = snapshot.insuranceState.copy(errorVisible = !insuranceValid),
                hasTreatmentError = !treatmentValid
            )
        }

        if (isAgreed) {
            // The date is shifted to the device's default zone before formatting as yyyy-MM-dd. A
            // missing date gives a null receiptDate, and the same value is passed on to the Next
            // event.
            val formatted = snapshot.treatmentDateState.dateTime?.withZone(DateTimeZone.getDefault())?.toString("yyyy-MM-dd")
            interactorRunner.launchSafely(viewModelScope, {
                // ConfigModule gets "Multiple" or "Single" and then the same-date, single-type and
                // insurance flags, in that order.
                saveDataForReceiptDetailsInteractor.withDispatcher(
                    SaveReceiptWorkflowUseCase.Params(
                        requiredFields = ConfigModule(
                            if (snapshot.isMultipleType()) "Multiple" else "Single",
                            snapshot.isValidMultipleSameDate(),
                            snapshot.isSingleType(),
                            snapshot.isInsuranceChecked()
                        ),
                        receiptIndex = snapshot.receiptIndex,
                        person = snapshot.patientsState.selectedItem,
                        treatment = snapshot.selectedTreatment(),
                        receiptDate = formatted,
                        amount = snapshot.receiptAmountState.amount,
                        otherInsuranceAmount = snapshot.insuranceState.amount,
                        receiptImagePath = snapshot.imageState.imagePath,
                        forceSave = forceSave
                    )
                )
            }, onSuccess = {
                sendNavEvent(BodyText.Next(formatted, snapshot.receiptAmountState.amount))
            }, onError = {
                if (it is SameReceiptAlreadyExistException) {
                    // Only the duplicate-receipt exception changes state; other errors leave the
                    // screen with the flags set above.
                    updateState { copy(showReceiptAlreadyExistAlert = true) }
                }
            })
        }
    }

    fun onOtherTreatmentSelected(type: TreatmentTypeModel) {
        updateState {
            copy(
                selectedOtherTreatment = type,
                isNotListedTreatmentSelected = type.name.equals("Treatment Not Listed", true),
                searchingTreatmentName = type.name
            )
        }
    }

    /**
     * A true answer is stored and the dialog stays hidden; a false answer is stored and the dialog
     * is shown.
     */
    fun onParentOrLegalGuardianClick(isUnder18: Boolean) {
        updateState {
            copy(
                parentOrLegalGuardian = isUnder18,
                parentOrLegalGuardianDialogVisible = !isUnder18
            )
        }
    }

    fun onParentOrLegalGuardianDialogClick() {
        // Resets the answer to null, so the question is unanswered again.
        updateState { copy(parentOrLegalGuardian = null, parentOrLegalGuardianDialogVisible = false) }
    }

    fun onPatientClick(count: Int) {
        updateState { copy(patientsState = patientsState.copy(selectedIndex = count)) }

        // State is read after the index update, so isSelectedMinor refers to the newly chosen
        // patient. The filter always starts from the unfiltered list, so switching patients never
        // filters an already filtered list.
        val state = currentState()
        if (state.patientsState.isSelectedMinor) {
            interactorRunner.launchSafely(viewModelScope, {
                filterOutUnder18TreatmentTypeInteractor.withDispatcher(
                    state.treatmentTypesUnfiltered
                )
            }, onSuccess = {
                updateTreatmentsWithList(count, it)
            })
        } else {
            // Adults get the full unfiltered list at once, with no background call.
            updateTreatmentsWithCount(count, state.treatmentTypesUnfiltered)
        }
    }

    fun onPatientDisclaimerDismiss() {
        updateState { copy(patientsState = patientsState.copy(dependentFailureVisible = false)) }
    }

    fun onSameDateChange(agreed: Boolean) {
        updateState { copy(sameDateState = sameDateState.copy(sameDate = agreed)) }
    }

    fun onToolbarBackClick() {
        sendNavEvent(BodyText.AbroadTileModel)
    }

    /**
     * Opens the picker at the current time when no date is given.
     */
    fun showDatePicked(dateTime: DateTime = DateTime.now()) {
        sendNavEvent(BodyText.OpenDatePicker(dateTime))
    }

    fun onDateChanged(dateTime: DateTime) {
        updateState { copy(treatmentDateState = treatmentDateState.copy(dateTime = dateTime)) }
    }

    /**
     * Typing clears the treatment error. selectedOtherTreatment becomes the entry in the current
     * treatmentTypes whose name matches exactly, including case, or null if none matches.
     */
    fun treatmentValueChange(value: String) {
        updateState {
            copy(
                searchingTreatmentName = value,
                selectedOtherTreatment = treatmentTypes.find { it.name == value },
                hasTreatmentError = false)
        }
    }

    /**
     * Sets the patient index and treatment list together and resets parentOrLegalGuardian to null,
     * so the guardian answer must be given again for the new patient.
     */
    fun updateTreatmentsWithCount(count: Int, list: List<TreatmentTypeModel>) {
        updateState {
            copy(
                patientsState = patientsState.copy(selectedIndex = count), treatmentTypes = list,
                parentOrLegalGuardian = null
            )
        }
    }

    /**
     * Applies the filtered list once the minor filter succeeds. It makes the same state change as
     * updateTreatmentsWithCount.
     */
    private fun updateTreatmentsWithList(count: Int, list: List<TreatmentTypeModel>) {
        updateState {
            copy(
                patientsState = patientsState.copy(selectedIndex = count), treatmentTypes = list,
                parentOrLegalGuardian = null
            )
        }
    }
}
