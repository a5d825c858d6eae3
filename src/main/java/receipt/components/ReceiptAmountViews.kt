/*
 * Renders the receipt amount question as one numeric text field inside a column, preceded by a
 * spacer. The field holds no local state: it shows state.amount, sends every edit to
 * onAmountValueChange, and takes its error text and visibility from the same state.
 */
package receipt.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import feature.StringIds
import app.spacers.ColumnSpacer
import app.components.LabeledTextField
import viewstate.ReceiptAmountViewState

/**
 * Callers that must move focus to this field need to pass their own FocusRequester, because the
 * default one is created inside the call and is unreachable from outside.
 */
@Composable
fun ColumnScope.ReceiptAmountComposeView(
    state: ReceiptAmountViewState,
    modifier: Modifier = Modifier,
    onAmountValueChange: (String) -> Unit,
    requester: FocusRequester = FocusRequester(),
    onNext: () -> Unit
) {
    ColumnSpacer.spacer6(this)
    // The IME action calls onNext, which lets the caller advance to the next field. isError comes
    // from errorVisible, so an error resource id alone does not show the error.
    LabeledTextField(

        modifier = modifier,
        value = state.amount,
        onValueChange = onAmountValueChange,
        labelText = stringResource(StringIds.ss_rd_step8_amount_label),
        contentDescription = stringResource(
            app.resources3.StringIds.test_tag_ss_receipt_detail_how_much_amount,

        ), errorLabelCompose = {},
        errorTextResId = state.amountErrorResId,
        errorTestTag = stringResource(app.resources3.StringIds.test_tag_ss_receipt_detail_how_much_amount_error),
        focusRequester = requester, onImeAction = onNext,
        keyboardType = KeyboardType.Number, isError = state.errorVisible
    )

}
