/*
 * Renders one answer entry as a full-width column: an optional header, then an input chosen by the
 * entry's control type, a spacer, and a title-and-explanation section that is always shown. The
 * function holds no state; each value comes from the passed model and each user action is
 * forwarded to one of the caller's callbacks, all of which default to no-ops.
 */
package answer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.spacers.ColumnSpacer
import app.traversal.model.ControlType
import app.traversal.model.ValueEntryModel
import app.ui.textbody2.body2Neutral80RegularStyled

@Composable
fun renderAnswer(
    answer: ValueEntryModel,
    onValueChange: (String) -> Unit = {},
    onTextChange:(String)-> Unit = {},
    onClick: () -> Unit = {},
    onSelect: (String) -> Unit = {},
    testTag: String? = null
) {
    Column(modifier = Modifier.fillMaxWidth()) {

        // The header and both of its spacers appear only for a non-empty headerText; a null
        // testTag leaves the header's modifier unchanged.
        if (answer.headerText.isNotEmpty()) {
            // Spacers are ColumnScope extensions declared inside ColumnSpacer
            with(ColumnSpacer) {
                spacer4()
                body2Neutral80RegularStyled(
                    text = answer.headerText,
                    modifier = Modifier.then(testTag?.let { Modifier.testTag(it) } ?: Modifier),
                )
                spacer2()
            }
        }

        // Control types not matched here draw no input, but the header and explanation section
        // still render.
        when(answer.fieldsType) {
            ControlType.Date -> {
                // Date changes go to onSelect, while number and text edits use onValueChange, so
                // callers must wire both.
                DateEntryItem(
                    value = answer.answerValue,
                    onClick = onClick,
                    onValueChange = onSelect
                )
            }
            ControlType.Number -> {
                NumberEntryItem(
                    value = answer.answerValue,
                    onValueChange = onValueChange
                )
            }
            ControlType.Text -> {
                TextEntryItem(
                    value = answer.answerValue,
                    onValueChange = onValueChange
                )
            }
            else -> {}
        }

        with(ColumnSpacer) {
            spacer4()
        }

        // Taps on the explanation info reach the caller through onTextChange.
        H3EntryDisplaySection(
            title = answer.displayText,
            h3Explanation = answer.explanation,
            onH3InfoClicked = onTextChange
        )
    }
}
