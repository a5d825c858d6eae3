package com.mivania.tordetor.subfeature.receiptDetails

import androidx.lifecycle.viewModelScope
import app.claims.TreatmentTypeModel
import app.common3.BaseViewModel
import dispatch.withDispatcher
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
) : BaseViewModel<CoreModule>() {

    override fun createInitialState(): CoreModule = CoreModule()

    fun handleRefresh(isRefresh: Boolean) {
        // The dialog is hidden before either branch, so it never stays open after an answer.
        updateState { copy(showDuplicateReceiptDialog = false) }
        if (isRefresh) {
            sendNavEvent(BodyText.AbroadTileModel)
        } else {
            // A non-refresh answer to the duplicate dialog saves again with forceSave set to true.
            validateAndSave(true)
        }
    }

    fun onBackPressed() {
        updateState { copy(showDuplicateReceiptDialog = false) }
    }

    fun submitReceipt(receiptIndex: Int, imagePath: String) {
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
                    copy(
                        isLoadingApiRequest = ReceiptSubmitState.ErrorState,
                    )
                }
            }, onError = {
                updateState {
                    copy(
                        isLoadingApiRequest = ReceiptSubmitState.IdleState(it.errorCode),
                    )
                }
            }, onSuccess = {
                updateState {
                    uiModelMapper.toReceiptDetails(it, receiptIndex)
                }
            }
        )
    }

    fun setTermsAccepted(accepted: Boolean) {
        updateState { copy(termsAcceptedModelData = termsAcceptedModelData.withChecked(accepted)) }
    }

    fun onAmountChanged(amount: String) {
        updateState { copy(termsAndConditions = termsAndConditions.copy(amount = amount)) }
    }


    fun onSubmitClicked(receiptIndex: Int, imagePath: String) {
        submitReceipt(receiptIndex, imagePath)
    }

    fun onTotalAmountChanged(amount: String) {
        updateState { copy(enteredPaidAmount = enteredPaidAmount.copy(amount = amount)) }
    }

    fun onTreatmentChanged(type: TreatmentTypeModel) {
        updateState {
            // Changing category drops the chosen type and the search text, so a type from the old
            // category is not kept.
            copy(
                selectedTreatmentCategory = type,
                selectedTreatmentType = null,
                enteredSearchQuery = ""
            )
        }
    }

    fun onImagePicked(image: String) {
        sendNavEvent(BodyText.ImagePicked(image))
    }

    fun setSecondFlag(flag: Boolean) {
        updateState {
            copy(
                termsAndConditions = termsAndConditions.copy(checked = flag)
            )
        }
    }

    // Flags every invalid field, then saves the receipt once all required fields are valid.
    fun validateAndSave(forceSave: Boolean = false) {
        // This snapshot feeds both the checks and the save parameters. The error flags written
        // below do not change what gets sent.
        val s = currentState()
        // Each check passes outright when its field is not required. Only required fields can
        // block the save.
        val c1 = !s.isTreatmentDateRequired || (s.isTreatmentDateRequired && s.receiptDateModelData.isValid)
        val c2 = !s.isTreatmentTypeRequired || (s.isTreatmentTypeRequired && s.isTreatmentTypeValid)
        val c3 = s.enteredPaidAmount.isValid
        val c0 = !s.isTermsAndConditionsRequired || (s.isTermsAndConditionsRequired && s.termsAndConditions.isValid)
        val isAgreed = c1 && c2 && c3 && c0
        // Error flags are written on every call, so a field that became valid has its error
        // cleared too. An invalid treatment type opens the rules dialog instead of showing a field
        // error.
        updateState {
            copy(
                receiptDateModelData = s.receiptDateModelData.copy(showError = !c1),
                enteredPaidAmount = s.enteredPaidAmount.copy(showError = !c3),
                termsAndConditions = s.termsAndConditions.copy(showError = !c0),
                showRulesDialog = !c2
            )
        }

        if (isAgreed) {
            // The date is moved to the device zone before formatting, so the saved day is the
            // user's local calendar day and not the day in the zone the DateTime carried. It is
            // null when no date was picked.
            val formatted = s.receiptDateModelData.dateTime?.withZone(DateTimeZone.getDefault())?.toString("yyyy-MM-dd")
            interactorRunner.launchSafely(viewModelScope, {
                saveDataForReceiptDetailsInteractor.withDispatcher(
                    SaveReceiptWorkflowUseCase.SaveReceiptParams(
                        configData = ConfigModule(
                            s.configType,
                            s.isTreatmentDateRequired,
                            s.isTreatmentTypeRequired,
                            s.isTermsAndConditionsRequired
                        ),
                        imagePath = s.imagePath,
                        receiptTitle = s.selectedItemCount.selectedId,
                        totalAmount = s.totalAmount,
                        dateTime = formatted,
                        amountPaid = s.enteredPaidAmount.amount,
                        termsAccepted = s.termsAndConditions.checked,
                        ageUnderEighteen = s.ageConfirmation.isChecked,
                        forcedSave = forceSave
                    )
                )
            }, onSuccess = {
                sendNavEvent(BodyText.ContinueAction(formatted, s.enteredPaidAmount.amount))
            }, onError = {
                if (it is SameReceiptAlreadyExistException) {
                    // Only a duplicate-receipt failure changes state. Any other error leaves the
                    // screen as it was.
                    updateState { copy(showDuplicateReceiptDialog = true) }
                }
            })
        }
    }

    fun onTreatmentSelected(type: TreatmentTypeModel) {
        updateState {
            // The other-treatment title appears only for this exact name, compared
            // case-insensitively.
            copy(
                selectedTreatmentType = type,
                showOtherTreatmentTitle = type.name.equals("Treatment Not Listed", true),
                enteredSearchQuery = type.name
            )
        }
    }

    fun onUnder18Toggled(isUnder18: Boolean) {
        updateState {
            // The two flags are always opposites here.
            copy(
                isUnder18 = isUnder18,
                isOver18 = !isUnder18
            )
        }
    }

    fun clearSelection() {
        // Null means neither answer is chosen.
        updateState { copy(isUnder18 = null, isOver18 = false) }
    }

    fun onItemCountChanged(count: Int) {
        updateState { copy(selectedItemCount = selectedItemCount.copy(selectedIndex = count)) }

        // State is read after the count update, so the under-18 check uses the new selection.
        val s = currentState()
        if (s.selectedItemCount.isUnder18Selected) {
            // Filtering runs asynchronously, and the count captured here is applied together with
            // the filtered list when it finishes.
            interactorRunner.launchSafely(viewModelScope, {
                filterOutUnder18TreatmentTypeInteractor.withDispatcher(
                    s.availableTreatmentTypes
                )
            }, onSuccess = {
                updateTreatmentsWithList(count, it)
            })
        } else {
            updateTreatmentsWithCount(count, s.defaultTreatmentTypes)
        }
    }

    fun clearCount() {
        updateState { copy(selectedItemCount = selectedItemCount.copy(showDependentFailure = false)) }
    }

    fun onAgreementChanged(agreed: Boolean) {
        updateState { copy(selectedItemCountModelData = selectedItemCountModelData.withChecked(agreed)) }
    }

    fun dismissDialog() {
        sendNavEvent(BodyText.AbroadTileModel)
    }

    /**
     * When no date is passed, the picker opens on the current moment.
     */
    fun showDatePicked(dateTime: DateTime = DateTime.now()) {
        sendNavEvent(BodyText.DateTimeSelected(dateTime))
    }

    fun onDateChanged(dateTime: DateTime) {
        updateState { copy(receiptDateModelData = receiptDateModelData.copy(dateTime = dateTime)) }
    }

    fun onSearchQueryChanged(value: String) {
        updateState {
            // A type counts as selected only while the query matches a name exactly, case
            // included. Otherwise it becomes null.
            copy(
                enteredSearchQuery = value,
                selectedTreatmentType = treatmentTypes.find { it.name == value },
                showRulesDialog = false)
        }
    }

    fun updateTreatmentsWithCount(count: Int, list: List<TreatmentTypeModel>) {
        updateState {
            // Replacing the list resets the under-18 answer to unset.
            copy(
                selectedItemCount = selectedItemCount.copy(selectedIndex = count), treatmentsList = list,
                isUnder18 = null
            )
        }
    }

    private fun updateTreatmentsWithList(count: Int, list: List<TreatmentTypeModel>) {
        updateState {
            copy(
                selectedItemCount = selectedItemCount.copy(selectedIndex = count), treatmentsList = list,
                isUnder18 = null
            )
        }
    }
}
