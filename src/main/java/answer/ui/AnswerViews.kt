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

/**
 * Every callback defaults to a no-op, so callers pass only what their control type uses: Date uses
 * onClick and onSelect, while Number and Text use onValueChange.
 */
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

        // Other control types get no input field here, but the explanation section below still
        // renders.
        when(answer.controlType) {
            ControlType.Date -> {
                DateEntryItem(
                    value = answer.valueAnswer,
                    onClick = onClick,
                    onSelect = onSelect
                )
            }
            ControlType.Number -> {
                NumberEntryItem(
                    value = answer.valueAnswer,
                    onValueChange = onValueChange
                )
            }
            ControlType.Text -> {
                TextEntryItem(
                    value = answer.valueAnswer,
                    onValueChange = onValueChange
                )
            }
            else -> {}
        }

        with(ColumnSpacer) {
            spacer4()
        }

        H3EntryDisplaySection(
            nodeId = answer.nodeId,
            templateText = answer.explanation,
            onTextChange = onTextChange
        )
    }
}
