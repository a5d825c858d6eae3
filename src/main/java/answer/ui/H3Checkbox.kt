/*
 * Shows an optional markdown header above a single checkbox row for a CheckboxModel. The checkbox
 * row's callbacks are forwarded to onAnswer and onStringChange. If no Markwon instance is passed,
 * one is built from the current context and shared by the header and the row.
 */
package answer.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.traversal.model.CheckboxModel
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

@Composable
fun H3Checkbox(
    answer: CheckboxModel,
    onAnswer: (CheckboxModel) -> Unit = {},
    onStringChange: (String) -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
    contentDescription: String? = null,
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        // The header and the spacer after it appear only when headerText has text. With an empty
        // header, the row is the only child.
        if (answer.headerText.isNotEmpty()) {
            TextMarkdown(
                text = answer.headerText,
                textAppearance = StyleRes.Vhi_TextAppearance_Subtitle1_Neutral_80,
                markwon = markwon,
                contentDescription = contentDescription
            )
            with(ColumnSpacer) { spacer4() }
        }
        H3CheckboxItem(
            answer = answer,
            onCheckedChange = { onAnswer(answer) },
            onStringChange = onStringChange,
            markwon = markwon
        )
    }
}
