/*
 * Draws one tappable radio answer: a radio indicator showing isSelected, the Markdown display text
 * filling the remaining width, and an info icon when an explanation exists. A tap anywhere on the
 * row sends the whole answer to onSelect, while a tap on the icon sends only the explanation text
 * to onInfoClick.
 */
package answer.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.image.ResourceImage
import app.navigation5.DrawableIds
import app.resources3.StyleRes
import app.spacers.RowSpacer
import app.theme.Dimens
import app.traversal.model.RadioButtonModel
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

@Composable
fun RadioItem(
    answer: RadioButtonModel,
    onSelect: (RadioButtonModel) -> Unit = {},
    onInfoClick: (String) -> Unit = {},
    markwon: Markwon,
    testTag: String? = null,
) {
    // The click handler sits on the outer row, so it covers both the indicator and the text;
    // changing the selection is left to the caller.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onSelect(answer) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // When displayText is null, nothing is drawn except a weighted Spacer that fills the row's
        // width, leaving the row without visible content.
        answer.displayText?.let { title ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                val modifier: Modifier = Modifier.size(Dimens.getDimenSlot7())
                renderRadioButton(answer.isSelected, modifier)
                RowSpacer.instance.rowSpacer4()
                TextMarkdown(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = Dimens.getDimenSlot4()),
                    text = title,
                    markwon = markwon,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    testTag = testTag
                )
                // isBlank also hides the icon when the explanation holds only whitespace.
                if (!answer.explanation.isBlank()) {
                    RowSpacer.instance.rowSpacer4()
                    ResourceImage(
                        resId = DrawableIds.ic_sc_info,
                        modifier = Modifier.clickable { onInfoClick(answer.explanation) }
                    )
                }
            }
        } ?: Spacer(modifier = Modifier.weight(1.0f))
    }
}
