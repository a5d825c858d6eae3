/*
 * Renders the treatment date as a read-only field whose focus works as a click: gaining focus
 * passes the current date to onTreatmentDateClick so the caller can open a picker. When a
 * different date then comes back in state while the field is still focused, the field records it
 * and clears focus. Clearing focus triggers onFocusChanged again, which resets
 * datePickerActivated, so the clear runs once per selection.
 */
package receipt.components

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import feature.StringIds
import app.spacers.ColumnSpacer
import app.components.LabeledTextField
import com.mivania.components.scrollToFocusedItem
import org.joda.time.base.BaseDateTime
import viewstate.TreatmentDateViewState
import kotlinx.coroutines.CoroutineScope

@Composable
fun ColumnScope.TreatmentDateComposeView(
    state: TreatmentDateViewState,
    scrollState: ScrollState,
    scope: CoroutineScope,
    onTreatmentDateClick: (BaseDateTime?) -> Unit
) {
    // Mirrors whether the field currently holds focus. It is written only by onFocusChanged below.
    var datePickerActivated by remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current
    // Last date in millis for which focus was cleared, kept across recompositions. It is null
    // until the first clear.
    var lastSelectedTimestamp by remember { mutableStateOf<Long?>(null) }
    // A missing date compares as 0L, so an absent date differs from a stored null.
    val currentDate = state.dateTime?.millis ?: 0L
    val isDateChanged = lastSelectedTimestamp != currentDate

    // A new date arrived while the field was focused: remember it and leave the field
    if (isDateChanged && datePickerActivated) {
        lastSelectedTimestamp = state.dateTime?.millis
        focusManager.clearFocus()
    }

    ColumnSpacer.spacer6(this)

    LabeledTextField(
        modifier = Modifier
            .scrollToFocusedItem(scrollState, scope)
            .onFocusChanged {
                datePickerActivated = it.isFocused
                if (it.isFocused) {
                    // Runs on each focus gain, including refocusing after a clear, so every tap
                    // reopens the caller's picker with the current value, which may be null.
                    onTreatmentDateClick(state.dateTime)
                }
            },
        value = state.getFormattedDate() ?: stringResource(state.labelResId),
        labelText = if (state.getFormattedDate() != null) {
            stringResource(
                StringIds.ss_rd_step5_treatment_date_label
            )
        } else {
            ""
        },
        contentDescription = stringResource(
            app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_date,

        ), errorLabelCompose = {},
        errorTextResId = state.errorResId,
        errorTestTag = stringResource(app.resources3.StringIds.test_tag_ss_receipt_detail_select_treatment_date_error),
        isError = state.errorVisible,
        isEditable = false,
        readOnly = true
    )
}
