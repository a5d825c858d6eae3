/*
 * Renders an answer as a right-aligned Markdown bubble, with an optional edit button after it. The
 * outer full-width row puts the bubble first. When `showClear` is set, a spacer, the edit button
 * and a trailing spacer follow. The inner weighted row pushes the bubble to the right edge of
 * whatever width those items leave. A preview shows a long answer with the button visible.
 */
package answer.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import app.resources3.StyleRes
import app.spacers.RowSpacer
import app.theme.Dimens
import app.ui.theme.appColors
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * When no `markwon` is passed, a new instance is built from the current context each time this
 * runs. `testTag` is forwarded unchanged to `TextMarkdown`.
 */
@Composable
fun AnswerChip(
    answer: String,
    markwon: Markwon = Markwon.builder(LocalContext.current).build(),
    showClear: Boolean = false,
    onClear: () -> Unit = {},
    testTag: String? = null
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // `weight(1F)` gives this row all width not taken by the clear controls, and
        // `Arrangement.End` keeps a short bubble against its right side instead of stretching it.
        Row(modifier = Modifier.weight(1F), horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top) {
            // The four values are topStart, topEnd, bottomEnd and bottomStart, so only the
            // bottom-end corner uses the small `dimenSlot1` radius.
            val shape = RoundedCornerShape(Dimens.dimenSlot6, Dimens.dimenSlot6, Dimens.dimenSlot1, Dimens.dimenSlot6)
            TextMarkdown(
                modifier = Modifier
                    .background(color = MaterialTheme.appColors.backgroundColor, shape = shape)
                    .padding(horizontal = Dimens.dimenSlot6, vertical = Dimens.dimenSlot4),
                text = answer,
                textAppearance = StyleRes.Vhi_TextAppearance_Body2_Primary_Regular,
                markwon = markwon,
                testTag = testTag
            )
        }

        // Without this block the row holds only the bubble, so it reaches the right edge with no
        // trailing gap.
        if (showClear) {
            with(RowSpacer) { rowSpacer2() }
            IconButton(modifier = Modifier.size(Dimens.dimenSlot8), onClick = onClear) {
                Icon(
                    imageVector = Icons.Filled.Edit,
                    contentDescription = "",
                    tint = MaterialTheme.appColors.contentColor
                )
            }
            // This spacer keeps a gap between the icon and the row's right edge.
            with(RowSpacer) { rowSpacer4() }
        }
    }
}

@Preview
@Composable
private fun AnswerChipPreview() {
    AnswerChip(answer = "Some header text Some Some heade der text Some Some heade ", showClear = true)
}
