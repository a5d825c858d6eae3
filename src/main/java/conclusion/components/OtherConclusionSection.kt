/*
 * Renders a card of expandable conclusions inside a parent Column, or nothing when the conclusion
 * list is null or empty. A bold title heads the card. Each conclusion then gets a header row of
 * Markdown text and a toggle icon, followed by a collapsible body with an optional read-more link
 * and its bullets. Each item keeps its own expanded flag, seeded from the view state. Test tags
 * are built from testTagPrefix plus the item and bullet indexes.
 */
package conclusion.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import app.cards.VhiCard
import app.common.setTestTag
import com.mivania.components.DropdownIcon
import app.conclusion.ConclusionSectionViewState
import app.factories.toTestTag
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.strings.ConclusionStrings
import app.theme.dimenSlot6
import app.ui.textbody2.TextBody2Neutral80StyledNonClickable
import app.ui.textbody2.body2Neutral80BoldText
import app.ui.textbody2.TextBody2SecondaryClickable
import app.ui.theme.appColors
import components.divider.DividerNeutral40
import io.noties.markwon.Markwon
import ui.markdown.TextMarkdown

/*
Card listing the other conclusions; each one expands to show its bullets and an optional read-more link.
 */
@Composable
fun ColumnScope.OtherConclusionSectionComposeView(
    state: ConclusionSectionViewState,
    onReadMoreClick: (String) -> Unit,
    markwon: Markwon,
    testTagPrefix: String = ""
) {
    val list = state.data.conclusions

    // A null or empty list emits nothing at all, not even the spacer above the card, so the
    // section can be placed without a check by the caller.
    if (!list.isNullOrEmpty()) {
        with(ColumnSpacer) { spacer4() }
        VhiCard {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val testTag = StringIds.test_tag_symptom_checker_conclusions_title
                // No bottom padding here; the first conclusion's text carries dimenSlot6 padding
                // on every side, which supplies the gap below the title.
                val titleModifier = Modifier
                    .padding(start = dimenSlot6, top = dimenSlot6, end = dimenSlot6)
                    .setTestTag(testTag, *arrayOf(testTagPrefix))
                body2Neutral80BoldText(state.data.title, titleModifier)

                // A remember call inside the loop is tied to the item's position in the
                // composition, so each index has its own flag. initiallyExpanded is read only when
                // that slot is first composed, and later changes to it do not reset a flag the
                // user has toggled.
                list.forEachIndexed { index, conclusion ->
                    var expanded by remember { mutableStateOf(state.initiallyExpanded) }
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // weight(1f) gives the text all width left after the icon, so long text
                        // wraps instead of pushing the icon out of the row.
                        TextMarkdown(
                            modifier = Modifier
                                .padding(dimenSlot6)
                                .weight(1f),
                            text = conclusion.text,
                            textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                            markwon = markwon,
                            testTag = toTestTag(
                                StringIds.test_tag_symptom_checker_conclusions_explanation,
                                "$testTagPrefix$index"
                            ),
                        )

                        // The icon shows the current flag and flips it on click, which drives the
                        // AnimatedVisibility below. Its tag, like the text's, joins prefix and
                        // index with no separator: prefix "sc" at index 3 gives "sc3".
                        DropdownIcon(
                            expanded = expanded,
                            tint = MaterialTheme.appColors.iconTint,
                            onClick = {
                                expanded = !expanded
                            },
                            testTag = toTestTag(
                                StringIds.test_tag_symptom_checker_conclusions_dropdown_icon,
                                "$testTagPrefix$index"
                            )
                        )
                    }
                    AnimatedVisibility(
                        visible = expanded,
                        enter = expandVertically(),
                        exit = shrinkVertically()
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth()
                                .padding(horizontal = dimenSlot6),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            // The link appears only when explanation is non-null, and tapping it
                            // passes that explanation string, not the index, to onReadMoreClick.
                            conclusion.explanation?.let { explainer ->
                                TextBody2SecondaryClickable(
                                    AnnotatedString(stringResource(ConclusionStrings.sc_conclusion_read_more)),
                                    Modifier
                                        .setTestTag(
                                            StringIds.test_tag_symptom_checker_conclusions_readme,
                                            *arrayOf("$testTagPrefix$index")
                                        )
                                ) { onReadMoreClick(explainer) }
                            }
                            // Each bullet is preceded by a small spacer, so even the first sits
                            // slightly below the link or header. An empty bullet list leaves only
                            // the link and the closing spacer.
                            conclusion.bullets.forEachIndexed { idx, bullet ->
                                with(ColumnSpacer) { spacer2() }
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                    verticalAlignment = Alignment.Top
                                ) {
                                    // The dot is drawn as separate text between two spacers rather
                                    // than as Markdown list syntax.
                                    with(RowSpacer) {
                                        rowSpacer2()
                                        TextBody2Neutral80StyledNonClickable("•")
                                        rowSpacer4()
                                    }
                                    // Bullet tags put an underscore between item and bullet
                                    // indexes: prefix "sc", item 1, bullet 10 gives "sc1_10",
                                    // distinct from item 11, bullet 0, "sc11_0".
                                    TextMarkdown(
                                        text = bullet,
                                        textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                                        markwon = markwon,
                                        testTag = toTestTag(
                                            StringIds.test_tag_symptom_checker_conclusions_bullet_text,
                                            "$testTagPrefix${index}_$idx"
                                        )
                                    )
                                }
                            }

                            // Divider after each Markdown element (last element does not have Divider after it)
                            with(ColumnSpacer) { spacer4() }
                            // With three conclusions lastIndex is 2, so items 0 and 1 get this
                            // divider and item 2 does not; it only shows while the body is
                            // expanded.
                            if (index != list.lastIndex) {
                                DividerNeutral40()
                            }
                        }
                    }
                    // Padded Row to align the Divider with the Card bounds
                    // Divider after each Markdown element (last element does not have Divider after it)
                    if (index != list.lastIndex) {
                        // This outer divider shows whether or not the item is expanded, under the
                        // same lastIndex rule as the one inside the body.
                        Row(
                            modifier = Modifier.padding(horizontal = dimenSlot6),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.Top,
                        ) {
                            DividerNeutral40()
                        }
                    }
                }
            }
        }
    }
}
