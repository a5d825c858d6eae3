/*
 * Draws one step of a claim flow where the user enters or reviews bank account details, as
 * stateless Compose UI driven entirely by a `BankAccountViewState`. `BankAccountComposeView` lays
 * out a toolbar and a step indicator, then picks exactly one body from `vmState.uiState`: a static
 * info card, an editable form, a read-only account summary, or an error card with a retry action.
 * Every user action goes up through the callback parameters, and the screen changes only when the
 * caller supplies a new state. The only local state lives in the form: a scroll state, a coroutine
 * scope and four focus requesters that link the fields into a keyboard "next" chain.
 */
package com.mivania.tordetor.subfeature.bankaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardCapitalization
import app.feature.StringIds
import app.ui.buttons.ContainedButton
import app.ui.buttons.IconButtons
import app.cards.AppCard
import app.spacers.ColumnSpacer
import app.ui.feedback.TextH6Primary
import app.ui.text2.TextCaptionPrimary
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.appColors
import app.theme.AppDimens
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.progress.PrimaryProgressStepper
import app.bankaccount.BankAccountComposeSingletons
import app.bankaccount.UpdateDialogViewState
import com.mivania.components.AppAlertDialogContent
import com.mivania.components.ErrorView
import app.components.LabeledTextField
import app.components.ToolbarWithIconResource
import com.mivania.components.VhiTextButtonError
import com.mivania.components.scrollToFocusedItem
import tordetor.dialog.CancelClaimDialog
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes

/**
 * Every callback defaults to a no-op lambda, so a caller may pass only `vmState`, and any action
 * it leaves unset does nothing when tapped.
 */
@Composable
fun BankAccountComposeView(
    vmState: BankAccountViewState,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onFirstNameChange: (String) -> Unit = {},
    onSurnameChange: (String) -> Unit = {},
    onIbanChange: (String) -> Unit = {},
    onBicChange: (String) -> Unit = {},
    onSaveClick: () -> Unit = {},
    onLoadTryAgainClick: () -> Unit = {},
    onSubmitTryAgainClick: () -> Unit = {},
    onCancelClaimDialogResult: (Boolean) -> Unit = {},
    onAccountDetailsClick: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onCancelClick: () -> Unit = {},
    onUpdateDialogOkClick: () -> Unit = {},
) {
    AppTheme {
        Column(
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            // Back goes to `onBackClick`, and the close icon in the actions slot goes to
            // `onCloseClick`; the toolbar title is the same in every state.
            ToolbarWithIconResource(
                title = StringIds.ss_common_toolbar_title,
                onBackClick = onBackClick,
                actions = {
                    IconButtons.iconButtonFromVector(
                        vector = Icons.Filled.Close,
                        onClick = onCloseClick,
                        tint = MaterialTheme.appColors.iconTint
                    )
                }
            )
            // This column fills the space below the toolbar and is the `ColumnScope` receiver for
            // the extension views below. `BankAccountDetailsView` depends on that receiver,
            // because its `weight(1f)` only compiles inside a column.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background)
                    .padding(horizontal = AppDimens.dimenSlot6)
            ) {
                with(ColumnSpacer) { spacer8() }
                // The step numbers are fixed, so the indicator reads 2 of 3 in every `uiState`,
                // including the error states.
                PrimaryProgressStepper(
                    current = 2,
                    total = 3,
                )
                with(ColumnSpacer) { spacer8() }
                // Binding the subject to `uiState` lets Kotlin smart-cast it inside the `is`
                // branches, which is what makes `errorCode` readable there. `Idle` (loading or
                // saving), `Loading` (the form) and `Submitting` (the account) match by equality.
                when (val uiState = vmState.uiState) {
                    BankAccountUiState.Idle -> {
                        // Shows the screen title over a card whose content comes from
                        // `BankAccountComposeSingletons`; no values from `vmState` are read here.
                        BankAccountDetailsLoadingView()
                    }

                    BankAccountUiState.Loading -> {
                        // Receives the whole `vmState` rather than single fields, because the form
                        // reads `model`, `validationUIModel` and `hasAccountNumber` from it.
                        AddBankAccountDetailsView(
                            vmState = vmState,
                            onFirstNameChange = onFirstNameChange,
                            onSurnameChange = onSurnameChange,
                            onIbanChange = onIbanChange,
                            onBicChange = onBicChange,
                            onSaveClick = onSaveClick,
                            onCancelClick = onCancelClick
                        )
                    }

                    BankAccountUiState.Submitting -> {
                        // Arguments are positional, so their order must match the parameter list:
                        // `onAccountDetailsClick` becomes the card's `onClick`, and
                        // `updateDialogViewSate` becomes `updateDialogViewState`.
                        BankAccountDetailsView(
                            vmState.accountNumber,
                            onAccountDetailsClick,
                            onNextClick,
                            vmState.updateDialogViewSate,
                            onUpdateDialogOkClick
                        )
                    }

                    is BankAccountUiState.LoadingFailed -> {
                        // Both failure states share one error view and differ only in the title
                        // resource and the retry callback, so a load failure retries through
                        // `onLoadTryAgainClick` and a submit failure through
                        // `onSubmitTryAgainClick`.
                        BankAccountErrorView(
                            titleResId = StringIds.ss_common_loading_failed_error_title,
                            errorCode = uiState.errorCode,
                            onTryAgainClick = onLoadTryAgainClick
                        )
                    }

                    is BankAccountUiState.SubmissionFailed -> {
                        BankAccountErrorView(
                            titleResId = app.resources3.StringIds.common_content_title,
                            errorCode = uiState.errorCode,
                            onTryAgainClick = onSubmitTryAgainClick
                        )
                    }
                }

                // This spacer follows whichever branch was drawn, so every state ends with the
                // same bottom gap.
                with(ColumnSpacer) { spacer8() }
            }

            // The dialog sits outside the `when` and after the inner column, so it can show over
            // any `uiState`. Its Boolean result is passed to the caller unchanged.
            if (vmState.showCancelClaimDialog) {
                CancelClaimDialog(
                    onResult = onCancelClaimDialogResult
                )
            }
        }
    }
}

/**
 * Static body with no inputs and no callbacks; it only reads string and content resources.
 */
@Composable
fun ColumnScope.BankAccountDetailsLoadingView() {
    TextH6Primary.textH6PrimaryFromResource(StringIds.bank_account_view_screen_title)
    with(ColumnSpacer) { spacer4() }
    AppCard(content = BankAccountComposeSingletons.bankAccountContent)
}

/**
 * Read-only summary of a saved account: a tappable card showing `accountNumber`, a Next button
 * and, optionally, an alert dialog. It needs a `ColumnScope` receiver for the weight below.
 */
@Composable
fun ColumnScope.BankAccountDetailsView(
    accountNumber: String,
    onClick: () -> Unit,
    onNextClick: () -> Unit,
    updateDialogViewState: UpdateDialogViewState,
    onUpdateDialogOkClick: () -> Unit
) {
    // `weight(1f)` gives this column all the height its siblings leave free, which pushes the Next
    // button down toward the bottom of the parent column.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .weight(1f)
    ) {
        TextH6Primary.textH6PrimaryFromResource(
            StringIds.bank_account_view_screen_title,
            modifier = Modifier.setTestTag(
                app.resources3.StringIds.test_tag_ss_bank_details_header
            )
        )
        with(ColumnSpacer) { spacer4() }
        AppCard {
            // `clickable` comes before `padding`, so the padded area is inside the tap target and
            // a tap anywhere on the card's content calls `onClick`.
            Column(
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(onClick = onClick)
                    .padding(AppDimens.dimenSlot6)
            ) {
                TextSubtitle1Neutral80BoldRes(
                    res = StringIds.bank_account_view_title,
                    modifier = Modifier.setTestTag(
                        app.resources3.StringIds.test_tag_ss_bank_details_account
                    )
                )
                with(ColumnSpacer) { spacer1() }
                // The account number is shown exactly as passed in; this view does no masking or
                // formatting of its own.
                TextBody2Neutral80.body2Neutral80RegularStyled(
                    text = accountNumber,
                    modifier = Modifier.setTestTag(
                        app.resources3.StringIds.test_tag_ss_bank_details_account_number
                    )
                )
            }
        }
    }
    // Placed after the weighted column and outside the card, so tapping the card and pressing Next
    // trigger different callbacks.
    ContainedButton(
        onClick = onNextClick,
        modifier = Modifier.setTestTag(app.resources3.StringIds.test_tag_default_next),
        textId = app.resources3.StringIds.common_button_next
    )
    // This dialog is only reachable in the `Submitting` state, because it is drawn inside that
    // state's view.
    if (updateDialogViewState.show) {
        // Title and message come straight from the state, and only the confirm label is a
        // resource; the dialog offers no dismiss action besides OK.
        AppAlertDialogContent(
            title = updateDialogViewState.title,
            message = updateDialogViewState.message,
            confirmButton = stringResource(
                app.resources3.StringIds.common_button_ok
            ),
            onConfirmClick = onUpdateDialogOkClick
        )
    }
}

/**
 * Error body shared by both failure states: the header carries the same test tag as the details
 * view, and the card shows an `ErrorView` whose retry tap calls `onTryAgainClick`.
 */
@Composable
fun ColumnScope.BankAccountErrorView(
    titleResId: Int,
    errorCode: String,
    onTryAgainClick: () -> Unit
) {
    TextH6Primary.textH6PrimaryFromResource(
        StringIds.bank_account_view_screen_title,
        modifier = Modifier.setTestTag(
            app.resources3.StringIds.test_tag_ss_bank_details_header
        )
    )
    with(ColumnSpacer) { spacer4() }
    AppCard {
        // `errorCode` and `titleResId` are passed through unchanged; this view neither reads nor
        // maps them.
        ErrorView(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.dimenSlot6),
            onClick = onTryAgainClick,
            errorCode = errorCode,
            titleResId = titleResId
        )
    }
}

/**
 * Editable form for the four account fields. It does no validation itself: every value and every
 * error flag is read from `vmState`, and every edit is forwarded through a callback, so text only
 * changes when the caller feeds it back.
 */
@Composable
fun AddBankAccountDetailsView(
    vmState: BankAccountViewState,
    onFirstNameChange: (String) -> Unit,
    onSurnameChange: (String) -> Unit,
    onIbanChange: (String) -> Unit,
    onBicChange: (String) -> Unit,
    onSaveClick: () -> Unit,
    onCancelClick: () -> Unit
) {
    // A single scroll state is shared by the scrolling column and by the `scrollToFocusedItem`
    // modifiers on the IBAN and BIC fields, so that they act on the same scroll position.
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // Destructuring `createRefs` gives four separate requesters. Each field gets its own, and the
    // previous field's `nextFocusRequester` points to it, giving the focus order first name,
    // surname, IBAN, BIC.
    val (firstNameFocusRequester, surnameFocusRequester, ibanFocusRequester, bicFocusRequester) =
        FocusRequester.createRefs()
    // Only this column scrolls; the header and step indicator in the parent stay fixed while the
    // fields move.
    Column(
        modifier = Modifier
            .verticalSafeScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TextH6Primary.textH6PrimaryFromResource(
            resId = StringIds.bank_account_add_screen_title,
            modifier = Modifier.setTestTag(
                app.resources3.StringIds.test_tag_ss_bank_details_header
            )
        )
        with(ColumnSpacer) { spacer4() }
        TextCaptionPrimary.regularResource(
            text = StringIds.snap_and_send_required_fields,
            modifier = Modifier.setTestTag(
                app.resources3.StringIds.test_tag_ss_bank_details_required_fields
            )
        )
        with(ColumnSpacer) { spacer7() }
        // `isError` comes from `validationUIModel.firstNameHasError`, so the error text under the
        // field shows or hides only when the caller updates that model.
        LabeledTextField(
            value = vmState.model.firstName,
            onValueChange = onFirstNameChange,
            labelText = stringResource(StringIds.bank_account_first_name),
            errorTextResId = StringIds.bank_account_first_name_error,
            focusRequester = firstNameFocusRequester,
            isError = vmState.validationUIModel.firstNameHasError,
            nextFocusRequester = surnameFocusRequester,
            testTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_fname
            ),
            errorTestTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_fname_error
            )
        )
        with(ColumnSpacer) { spacer4() }
        // Receives focus from the first-name field and passes it on to IBAN; its error flag is
        // `lastNameHasError`.
        LabeledTextField(
            value = vmState.model.lastName,
            onValueChange = onSurnameChange,
            labelText = stringResource(StringIds.bank_account_surname),
            errorTextResId = StringIds.bank_account_surname_error,
            focusRequester = surnameFocusRequester,
            isError = vmState.validationUIModel.lastNameHasError,
            nextFocusRequester = ibanFocusRequester,
            testTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_lname
            ),
            errorTestTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_lname_error
            )
        )
        with(ColumnSpacer) { spacer4() }
        // Input is capitalised as characters. Unlike the two name fields, this field also uses
        // `scrollToFocusedItem` with the shared scroll state and scope.
        LabeledTextField(
            value = vmState.model.iban,
            onValueChange = onIbanChange,
            labelText = stringResource(StringIds.bank_account_iban),
            errorTextResId = StringIds.bank_account_iban_error,
            focusRequester = ibanFocusRequester,
            isError = vmState.validationUIModel.ibanHasError,
            nextFocusRequester = bicFocusRequester,
            keyboardCapitalization = KeyboardCapitalization.Characters,
            testTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_iban
            ),
            errorTestTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_iban_error
            ),
            modifier = Modifier.scrollToFocusedItem(
                scrollState = scrollState,
                scope = coroutineScope
            ),
        )
        with(ColumnSpacer) { spacer4() }
        // It has no `nextFocusRequester`, so the focus chain ends here; like IBAN, it capitalises
        // characters and takes part in scroll-to-focus.
        LabeledTextField(
            value = vmState.model.bic,
            onValueChange = onBicChange,
            labelText = stringResource(StringIds.bank_account_bic),
            errorTextResId = StringIds.bank_account_bic_error,
            focusRequester = bicFocusRequester,
            isError = vmState.validationUIModel.bicHasError,
            keyboardCapitalization = KeyboardCapitalization.Characters,
            testTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_bic
            ),
            errorTestTag = stringResource(
                app.resources3.StringIds.test_tag_ss_bank_details_bic_error
            ),
            modifier = Modifier.scrollToFocusedItem(
                scrollState = scrollState,
                scope = coroutineScope
            ),
        )
        with(ColumnSpacer) { spacer8() }
        // The third argument is passed positionally and is the button's text resource.
        ContainedButton(
            onClick = onSaveClick,
            modifier = Modifier.setTestTag(
                app.resources3.StringIds.test_tag_ss_bank_details_save
            ),
            app.resources3.StringIds.common_button_save
        )
        // Cancel is offered only when `hasAccountNumber` is true; without an existing account
        // number the form shows only Save.
        if (vmState.hasAccountNumber) {
            with(ColumnSpacer) { spacer4() }
            // The button fills the width and calls `onCancelClick`; what cancelling does is left
            // to the caller.
            VhiTextButtonError(
                text = stringResource(app.resources3.StringIds.common_button_cancel),
                onClick = onCancelClick,
                modifier = Modifier
                    .fillMaxWidth()
                    .setTestTag(
                        app.resources3.StringIds.test_tag_ss_bank_details_cancel
                    )
            )
        }
    }
}
