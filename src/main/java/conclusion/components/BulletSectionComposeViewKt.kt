/*
 * Renders a titled expandable card listing markdown bullets from a BulletSectionViewState, inside
 * a caller's Column. Nothing is drawn when the bullet list is empty; otherwise a spacer precedes
 * the card, whose header shows the title and whose expanded body renders each bullet with Markwon,
 * separated by dividers. Test tags append an optional prefix, and the bullet index, to
 * resource-based tag IDs.
 */
package conclusion.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import app.conclusion.BulletSectionViewState
import app.factories.toTestTag
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.theme.Dimens
import app.ui.textbody2.TextBody2Neutral80Bold
import components.divider.DividerNeutral40
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

@Composable
fun ColumnScope.BulletSection(
    state: BulletSectionViewState,
    markwon: Markwon,
    testTagPrefix: String? = null
) {
    // Early return skips the leading spacer too, so an empty section leaves no gap in the column.
    if (state.data.bullets.isEmpty()) return

    with(ColumnSpacer) { Spacer4() }

    ExpandableCard(
        header = {
            TextBody2Neutral80Bold(
                value = state.data.title,
                modifier = Modifier
                    .weight(1f)
                    .testTag(StringIds.test_tag_symptom_checker_conclusions_title.toTestTag(testTagPrefix ?: "")),
            )
        },
        expandableContent = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = Dimens.dimenSlot6,
                    ),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // Each bullet's tag suffix is the prefix followed by its index, e.g. prefix "a"
                // and index 2 give "a2"; a null prefix gives just "2".
                state.data.bullets.forEachIndexed { index, bullet ->
                    TextMarkdown(
                        text = bullet,
                        textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                        markwon = markwon,
                        testTag = StringIds.test_tag_symptom_checker_conclusions_explanation.toTestTag((testTagPrefix ?: "") + index),
                    )

                    // Divider with spacing goes only between bullets, so three bullets get two
                    // dividers.
                    if (index != state.data.bullets.lastIndex) {
                        with(ColumnSpacer) { Spacer4() }
                        DividerNeutral40()
                        with(ColumnSpacer) { Spacer4() }
                    }
                }
                with(ColumnSpacer) { Spacer4() }
            }
        },
        expanded = state.initiallyExpanded
    )
}
