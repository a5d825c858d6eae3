/*
 * Draws one full-width clickable row with a checkbox, a markdown label, and an optional info icon.
 * The row only reports intent: a tap sends the opposite of answer.isSelected to onCheckedChange,
 * and the checkbox shows whatever the model holds. The info icon passes the explanation text to
 * onStringChange.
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
import androidx.compose.ui.res.stringResource
import app.resources3.StyleRes
import app.image.IconImage
import app.navigation5.DrawableIds
import app.navigation5.NavigationStringIds
import app.spacers.RowSpacer as RowSpacers
import app.theme.AppDimens
import app.traversal.model.CheckboxModel
import com.mivania.components.VhiCheckbox
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

@Composable
fun H3CheckboxItem(
    answer: CheckboxModel,
    onCheckedChange: (Boolean) -> Unit = {},
    onStringChange: (String) -> Unit = {},
    markwon: Markwon
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onCheckedChange(!answer.isSelected) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        val displayText = answer.displayText
        // When displayText is null, only a weighted spacer is drawn, with no checkbox. The empty
        // row still takes taps and still toggles the selection.
        if (displayText == null) {
            Spacer(modifier = Modifier.weight(1f))
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                VhiCheckbox(
                    checked = answer.isSelected,
                    modifier = Modifier.size(AppDimens.dimenSlot7)
                )
                with(RowSpacers) { rowSpacer4() }
                // weight(1f) gives the label all remaining width, which pushes the optional info
                // icon to the row's end edge.
                TextMarkdown(
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = AppDimens.dimenSlot4),
                    text = displayText,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    markwon = markwon
                )
                // isBlank hides the icon for an empty explanation and also for one made only of
                // whitespace.
                if (!answer.explanation.isBlank()) {
                    with(RowSpacers) { rowSpacer4() }
                    IconImage(
                        id = DrawableIds.ic_sc_info,
                        modifier = Modifier.clickable { onStringChange(answer.explanation) },
                        contentDescription = stringResource(NavigationStringIds.info)
                    )
                }
            }
        }
    }
}
