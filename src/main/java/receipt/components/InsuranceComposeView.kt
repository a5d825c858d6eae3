/*
 * Draws the insurance part of the receipt form inside the caller's column: a labelled switch
 * showing state.checked and, only when showAmount is true, a numeric amount field. It keeps no
 * state of its own. The switch and the field report changes through the two callbacks, and the
 * caller passes the new values back in through state.
 */
package receipt.components

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import app.feature.StringIds
import app.resources3.StringIds as ResourceStringIds
import app.spacers.ColumnSpacer
import app.components.LabeledTextField
import components.LabelledSwitch
import viewstate.InsuranceViewState

@Composable
fun ColumnScope.InsuranceComposeView(
    state: InsuranceViewState,
    modifier: Modifier = Modifier,
    showAmount: Boolean,
    onInsuranceCheckChange: (Boolean) -> Unit,
    insuranceAmountValueChange: (String) -> Unit,
    focusRequester: FocusRequester = FocusRequester(),
    amountFocusRequester: FocusRequester? = null,
) {
    with(ColumnSpacer) { spacer8() }

    val insuranceDetailsDescriptions = stringResource(id = ResourceStringIds.test_tag_ss_receipt_detail_insurance_desc)
    val insuranceToggleDescriptions = stringResource(id = ResourceStringIds.test_tag_ss_receipt_detail_insurance_toggle)

    LabelledSwitch(
        StringIds.ss_rd_step9_other_insurance_switch_text,
        state.checked,
        onInsuranceCheckChange,
        contentDescription = insuranceDetailsDescriptions,
        accessibilityToggleText = insuranceToggleDescriptions
    )
    // showAmount is separate from state.checked, so the caller decides whether the amount field
    // appears. When it is false, both the spacer and the field are left out.
    if (showAmount) {
        with(ColumnSpacer) { spacer6() }

        val insuranceAmountDesc = stringResource(id = ResourceStringIds.test_tag_ss_receipt_detail_insurance_amount)
        val errorMessage = stringResource(id = ResourceStringIds.test_tag_ss_receipt_detail_insurance_amount_error)

        // Errors come only from state: errorVisible turns the error on and errorMessageResId picks
        // its text. The keyboard is numeric but the value stays a String, so the caller must parse
        // it. A fixed euro sign is shown as supporting content.
        LabeledTextField(
            modifier,
            state.amount,
            onValueChange = insuranceAmountValueChange,
            labelText = stringResource(StringIds.ss_rd_step10_insurer_amount_label),
            keyboardType = KeyboardType.Number,
            contentDescription = insuranceAmountDesc,
            focusRequester = focusRequester,
            nextFocusRequester = amountFocusRequester,
            isError = state.errorVisible,
            errorTextResId = state.errorMessageResId,
            errorTestTag = errorMessage,
            supportingContent = { Text(text = "€") }
        )
    }
}
