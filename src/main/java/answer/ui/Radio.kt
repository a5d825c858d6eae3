/*
 * Lays out one radio answer as a full-width column, with an optional Markdown header placed above
 * the selectable row that RadioItem draws. Selection and info taps pass straight through to the
 * caller's callbacks.
 */
package answer.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.traversal.model.RadioButtonModel
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * The default markwon is rebuilt from the current context on each composition, so passing one in
 * lets callers share a single instance.
 */
@Composable
fun Radio(
    answer: RadioButtonModel,
    onSelect: (RadioButtonModel) -> Unit = {},
    onInfoClick: (String) -> Unit = {},
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
    testTag: String? = null
) {
    Column(
        (Modifier.fillMaxWidth()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The header and its small spacer appear only when headerText is non-empty; otherwise the
        // column holds just the row.
        if (answer.headerText.isNotEmpty()) {
            TextMarkdown(
                text = answer.headerText,
                textAppearance = StyleRes.Vhi_TextAppearance_Subtitle1_Neutral_80,
                markwon = markwon,
                testTag = testTag
            )
            ColumnSpacer.instance.spacer4()
        }
        RadioItem(answer, onSelect, onInfoClick, markwon, testTag)
    }
}
