/*
 * Renders one traversal step as a full-width column of up to three parts: a title, a markdown
 * header, and a markdown display text with an optional info icon. Each part is skipped when its
 * string is null. The index goes into each part's test tag so that repeated instances can be told
 * apart. The explanation string itself is never shown here; tapping the icon hands it back to the
 * caller through onExplanationClick.
 */
package traversal.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.common.setTestTag
import app.image.AppImage
import app.navigation5.DrawableIds
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.ui.feedback.TextH6Primary
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/**
 * Kotlin evaluates the markwon default on every call that omits it, so a new Markwon is built from
 * the current context each time; the default onExplanationClick ignores clicks.
 */
@Composable
fun H2TraversalComponent(
    modifier: Modifier = Modifier,
    title: String?,
    header: String?,
    displayText: String?,
    explanation: String,
    index: Int,
    onExplanationClick: (String) -> Unit = EmptyStringHandler,
    markwon: Markwon = Markwon.builder(LocalContext.current).build()) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement =  Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only null skips the title, so an empty title still renders an empty text and its spacer.
        title?.apply {
            TextH6Primary(
                text = title,
                modifier = modifier.setTestTag(
                    StringIds.test_tag_symptom_checker_traversal_title,
                    index
                ),
                align = TextAlign.Left
            )
            ColumnSpacer.spacer4()
        }
        header?.apply {
            // Unlike the title, an empty header skips both the markdown row and its spacer.
            if(isNotEmpty()) {
                Row(
                    modifier = modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top) {
                    TextMarkdown(
                        modifier = modifier.setTestTag(
                            StringIds.test_tag_symptom_checker_traversal_header,
                            index
                        ),
                        text = header,
                        textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                        markwon = markwon
                    )
                }
                ColumnSpacer.spacer2()
            }
        }
        // With null displayText, the info icon is never shown, whatever the explanation holds.
        displayText?.apply {
            Row(
                modifier = modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) makes the text fill the row's remaining width, which pushes the icon
                // to the trailing edge.
                TextMarkdown(
                    modifier = modifier
                        .align(Alignment.Top)
                        .weight(1f),
                    text = displayText,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                    markwon = markwon,
                    testTag = stringResource(StringIds.test_tag_symptom_checker_traversal_display_text, index)
                )
                // A whitespace-only explanation such as "  " counts as blank, so no spacer or icon
                // is drawn.
                if (explanation.isNotBlank()) {
                    RowSpacer.rowSpacer4()
                    AppImage(
                        id = DrawableIds.ic_sc_info,
                        modifier = modifier
                                .clickable {
                                    // The callback gets the explanation text itself, not the
                                    // index, so the caller cannot tell which step was tapped from
                                    // this argument alone.
                                    onExplanationClick(explanation)
                                }
                                .align(Alignment.CenterVertically),
                        contentDescription = stringResource(app.navigation5.StringIds.info)
                    )
                }
            }
        }
    }
}
