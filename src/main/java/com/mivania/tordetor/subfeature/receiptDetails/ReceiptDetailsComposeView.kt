/*
 * Builds the receipt details screen from one ReceiptDetailsViewState and sends every user action
 * out through the lambdas it is given. The public composable adds the toolbar, picks between a
 * retry panel for the error mode and the form for every other mode, and overlays two alert dialogs
 * driven by state flags. The private form reveals its questions in order, each appearing only once
 * the state says the earlier answers make it apply. The form gets its callbacks by position, so
 * the order of arguments at the call site must match the order of its parameters.
 */
package com.mivania.tordetor.subfeature.receiptDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.claims.TreatmentTypeModel
import app.components.LabeledTextField
import app.feature.StringIds
import app.resources3.StringIds as CommonStringIds
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.theme.Dimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6PrimaryResource
import app.ui.text2.TextCaptionErrorRes
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import com.mivania.components.AppAlertDialog
import com.mivania.components.ChoiceChip
import com.mivania.components.LoadingContainer
import com.mivania.components.VhiToolbar
import components.text.subtitle1.TextSubtitle1Neutral80
import org.joda.time.base.BaseDateTime
import receipt.components.CategoriesComposeView
import receipt.components.HowManyTypesComposeView
import receipt.components.ImageComposeView
import receipt.components.InsuranceComposeView
import receipt.components.ParentOrLegalGuardianComposeView
import receipt.components.PatientListComposeView
import receipt.components.ReceiptAmountComposeView
import receipt.components.TreatmentDateComposeView
import receipt.components.TreatmentsSameDateComposeView

/**
 * The receipt details form: the receipt image, then one question after another as the answers
 * before it make it apply, the amounts and the next button. Stateless: every answer goes out
 * through its callback (named as ReceiptDetailsView passes them).
 */
@Composable
fun receiptDetailsComposeView(
    uiState: ReceiptDetailsViewState,
    dismissDialog: () -> Unit,
    onImagePickedFromGallery: (String) -> Unit,
    setTermedAccepted: (Boolean) -> Unit,
    onAgreementChanged: (Boolean) -> Unit,
    onUnder18Toggled: (Boolean) -> Unit,
    clearSelection: () -> Unit,
    onItemCountChanged: (Int) -> Unit,
    clearCount: () -> Unit,
    showDatePickedWithDate: (BaseDateTime?) -> Unit,
    onTreatmentChanged: (TreatmentTypeModel) -> Unit,
    onTreatmentSelected: (TreatmentTypeModel) -> Unit,
    onItemAmountChanged: (String) -> Unit,
    onSearchQueryChanged: (String) -> Unit,
    setSecondFlag: (Boolean) -> Unit,
    onNextClicked: () -> Unit,
    onTakeAPhotoActionClicked: () -> Unit,
    onAmountChanged: (String) -> Unit,
    handleRefresh: (Boolean) -> Unit,
    onBackPressed: () -> Unit,
) {
    AppTheme {
        Box(
            modifier = Modifier.background(MaterialTheme.getAppColors().background),
            contentAlignment = Alignment.TopStart
        ) {
            // The toolbar stays above the loading container, so the back arrow can still be tapped
            // while loading or after an error.
            Column {
                // The toolbar's back arrow is wired to dismissDialog, not to onBackPressed.
                VhiToolbar(titleId = StringIds.ss_common_toolbar_title, onBackClick = dismissDialog)
                // Loading is tested with equality, while the when below tests Error by type. Any
                // mode other than Error, Loading included, falls through to the form.
                LoadingContainer(isLoading = uiState.uiState == ReceiptDetailsMode.Loading) {
                    when (uiState.uiState) {
                        is ReceiptDetailsMode.Error -> Column(
                            modifier = Modifier.padding(horizontal = Dimens.getDimenSlot6())
                        ) {
                            // The spacers set the vertical rhythm of the error panel: 8 above the
                            // message and 6 between the message and the button.
                            with(ColumnSpacer) { spacer8() }
                            TextSubtitle1Neutral80(res = StringIds.ss_rd_step2_failed_to_load)
                            with(ColumnSpacer) { spacer6() }
                            // Reads the receipt's details again.
                            ContainedButton(
                                onClick = onTakeAPhotoActionClicked,
                                modifier = Modifier.fillMaxWidth(),
                                textId = CommonStringIds.common_button_try_again
                            )
                        }

                        else -> ReceiptDetailsForm(
                            uiState, onImagePickedFromGallery, setTermedAccepted, onAgreementChanged,
                            onUnder18Toggled, onItemCountChanged, clearCount, showDatePickedWithDate,
                            onTreatmentChanged, onTreatmentSelected, onItemAmountChanged,
                            onSearchQueryChanged, setSecondFlag, onNextClicked, onAmountChanged
                        )
                    }
                }
            }

            // Answering no to the parent or legal guardian question: the message, and OK clears the
            // answer.
            if (uiState.parentOrLegalGuardianDialogVisible) {
                // Both ways out of this dialog, the OK button and a dismiss request, call
                // clearSelection. The answer is therefore reset however the dialog is closed.
                AppAlertDialog(
                    onDismissRequest = clearSelection,
                    message = StringIds.ss_rd_step3_parent_or_legal_dialog_message,
                    confirmButton = CommonStringIds.common_button_ok,
                    onConfirmClick = clearSelection
                )
            }

            // The same receipt is kept already: continue saves it anyway, cancel leaves the form.
            if (uiState.showReceiptAlreadyExistAlert) {
                // Only the two buttons go through handleRefresh. Continue passes false and cancel
                // passes true. A dismiss request, such as back or a tap outside, calls
                // onBackPressed directly instead.
                AppAlertDialog(
                    onDismissRequest = onBackPressed,
                    title = StringIds.ss_rd_receipt_exist_title,
                    message = StringIds.ss_rd_receipt_exist_message,
                    confirmButton = CommonStringIds.common_button_continue,
                    onConfirmClick = { handleRefresh(false) },
                    dismissButton = CommonStringIds.common_button_cancel,
                    onDismissClick = { handleRefresh(true) }
                )
            }
        }
    }
}

/**
 * The form's parameter names differ from the outer callback names, and the call above passes
 * arguments by position. For example, the fourth outer argument, onAgreementChanged, becomes
 * onSameDateChange here. Many of these lambdas share the type (Boolean) -> Unit, so reordering
 * either list would still compile but wire answers to the wrong handlers.
 */
@Composable
private fun ReceiptDetailsForm(
    uiState: ReceiptDetailsViewState,
    onImageClick: (String) -> Unit,
    howManyTypesClick: (Boolean) -> Unit,
    onSameDateChange: (Boolean) -> Unit,
    onParentOrLegalGuardianClick: (Boolean) -> Unit,
    onPatientClick: (Int) -> Unit,
    onPatientDisclaimerDismiss: () -> Unit,
    onTreatmentDateClick: (BaseDateTime?) -> Unit,
    onFrequentTreatmentSelected: (TreatmentTypeModel) -> Unit,
    onOtherTreatmentSelected: (TreatmentTypeModel) -> Unit,
    onTotalAmountChanged: (String) -> Unit,
    treatmentValueChange: (String) -> Unit,
    onInsuranceCheckChange: (Boolean) -> Unit,
    onNextClick: () -> Unit,
    onInsuranceAmountChanged: (String) -> Unit,
) {
    // The scroll state and coroutine scope are remembered across recompositions. Both are handed
    // to TreatmentDateComposeView so it can drive this same column's scroll.
    val scrollState = rememberScrollState()
    val scope = rememberCoroutineScope()
    // Vertical scroll is applied before the horizontal padding, so the padded content scrolls as
    // one block.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(horizontal = Dimens.getDimenSlot6())
    ) {
        with(ColumnSpacer) { spacer8() }
        TextH6PrimaryResource(resId = StringIds.ss_rd_title)
        with(ColumnSpacer) { spacer4() }
        TextSubtitle1Neutral80(res = StringIds.ss_rd_subtitle)

        // The image and the how-many-types question are always shown. Every later question depends
        // on answers given here or after.
        ImageComposeView(state = uiState.imageState, imageClick = onImageClick)
        HowManyTypesComposeView(state = uiState.howManyTypesState, howManyTypesClick = howManyTypesClick)

        // The patient list waits until the how-many-types question has an answer. Its disclaimer
        // dismiss goes to the outer clearCount.
        if (uiState.howManyTypesState.hasValue()) {
            PatientListComposeView(
                state = uiState,
                onPatientClick = onPatientClick,
                onDisclaimerDismissClick = onPatientDisclaimerDismiss
            )
        }
        // Only a minor patient asks who claims for them.
        if (uiState.patientsState.hasSelection() && uiState.patientsState.isSelectedMinor) {
            ParentOrLegalGuardianComposeView(
                selection = uiState.parentOrLegalGuardian,
                onParentOrLegalGuardianClick = onParentOrLegalGuardianClick
            )
        }
        // The same-date question applies only when the state reports multiple treatment types.
        if (uiState.isMultipleType()) {
            TreatmentsSameDateComposeView(state = uiState.sameDateState, onSameDateChange = onSameDateChange)
        }
        // The shared treatment date picker appears only when the state confirms a valid
        // multiple-type, same-date answer.
        if (uiState.isValidMultipleSameDate()) {
            TreatmentDateComposeView(
                state = uiState.treatmentDateState,
                scrollState = scrollState,
                scope = scope,
                onTreatmentDateClick = onTreatmentDateClick
            )
        }
        // Category chips show only for a single treatment type. Their error flag comes from
        // showOtherTreatmentError rather than from a category-specific flag.
        if (uiState.isSingleType()) {
            with(ColumnSpacer) { spacer8() }
            CategoriesComposeView(
                types = uiState.getFrequentTreatmentTypes(),
                onTreatmentSelected = onFrequentTreatmentSelected,
                selectedTreatmentType = uiState.selectedFrequentTreatment,
                showError = uiState.showOtherTreatmentError
            )
            // The "other" entry opens the search over the treatments not frequently claimed.
            if (uiState.isFrequentTreatmentSelected) {
                with(ColumnSpacer) { spacer6() }
                // The search text is held in state as searchingTreatmentName. Each edit goes out
                // through treatmentValueChange, which is the outer onSearchQueryChanged.
                LabeledTextField(
                    value = uiState.searchingTreatmentName,
                    onValueChange = treatmentValueChange,
                    labelText = stringResource(StringIds.ss_rd_step7_treatment_type_or_select_label),
                    isError = uiState.hasTreatmentError,
                    errorTextResId = StringIds.ss_rd_step7_treatment_type_error
                )
                with(ColumnSpacer) { spacer2() }
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(AppDimens.dimenSlot6),
                    verticalArrangement = Arrangement.spacedBy(AppDimens.dimenSlot6)
                ) {
                    // One chip is drawn per search result. A chip is marked selected when it
                    // equals (==) selectedOtherTreatment, so at most the matching entry or entries
                    // light up.
                    uiState.searchedTreatmentTypes().forEach {
                        ChoiceChip(text = it.name, selected = uiState.selectedOtherTreatment == it) {
                            onOtherTreatmentSelected(it)
                        }
                    }
                }
                // This caption is separate from the text field's own error, and shows when the
                // state flags a treatment that is not listed.
                if (uiState.isNotListedTreatmentSelected) {
                    with(ColumnSpacer) { spacer2() }
                    TextCaptionErrorRes(resId = StringIds.ss_rd_step7_treatment_not_listed_error)
                }
            }
        }

        // The amount and insurance sections are always shown, whichever branches above were taken.
        // The amount field's onNext is an empty lambda, so its keyboard next action does nothing
        // here.
        ReceiptAmountComposeView(
            state = uiState.receiptAmountState,
            onAmountValueChange = onTotalAmountChanged,
            onNext = {}
        )
        // The insurance amount field is shown only while the state reports the insurance box as
        // checked. The check change itself goes out through setSecondFlag.
        InsuranceComposeView(
            state = uiState.insuranceState,
            showAmount = uiState.isInsuranceChecked(),
            onInsuranceCheckChange = onInsuranceCheckChange,
            insuranceAmountValueChange = onInsuranceAmountChanged
        )

        with(ColumnSpacer) { spacer8() }
        // The next button is always present at the end of the form. It calls onNextClicked without
        // any check made in this composable.
        ContainedButton(
            onClick = onNextClick,
            modifier = Modifier.fillMaxWidth(),
            textId = CommonStringIds.common_button_next
        )
        with(ColumnSpacer) { spacer8() }
    }
}
