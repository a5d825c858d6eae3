/*
 * Draws one section card: a full-width card holding a padded column with an optional markdown
 * title, an optional markdown info text, the item list, an optional footer and an optional call to
 * action. A text element is drawn only when its value passes its check, and each spacer sits
 * inside the same let as the element that follows it, so a skipped element leaves no gap.
 * sectionIndex is passed into the test tags and the child views so that each card's nodes can be
 * told apart.
 */
package app.dynamic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.AppCard
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import ui.markdown.TextMarkdown

@Composable
fun SectionCardView(
    state: SectionCardViewState,
    sectionIndex: Int = 0,
    callToActionClick: (CallToAction) -> Unit,
    onLinkClick: (String) -> Unit
) {
    AppCard(modifier = Modifier.fillMaxWidth()) {
        Column(
            modifier = Modifier.padding(AppDimens.dimenSlot6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is drawn only when it is non-null and non-empty, so an empty string adds
            // no headline and no test tag.
            state.title
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    TextMarkdown(
                        text = it,
                        textAppearance = StyleRes.Vhi_TextAppearance_Headline6_Primary,
                        markwon = rememberMarkwon(onLinkClick),
                        testTag = stringResource(StringIds.test_tag_dynamic_section_card_title, sectionIndex)
                    )
                }

            state.info
                ?.takeIf { it.isNotEmpty() }
                ?.let {
                    // This spacer is inside the let, so it appears only when the info text is
                    // drawn.
                    ColumnSpacer.spacer2()
                    TextMarkdown(
                        text = it,
                        textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                        markwon = rememberMarkwon(onLinkClick),
                        testTag = stringResource(StringIds.test_tag_dynamic_section_card_description, sectionIndex)
                    )
                }

            // The list is drawn unconditionally, and the nullable items are passed through as they
            // are, so the null case is left to ItemListView.
            ItemListView(state.items, AppDimens.dimenSlot8, sectionIndex, onLinkClick)

            // Optional footer
            state.footerInfo?.let {
                ColumnSpacer.spacer4()
                FooterInfoView(footerInfo = it, sectionIndex, onLinkClick)
            }

            // Optional button or link
            state.callToAction?.let { cta ->
                ColumnSpacer.spacer4()
                // The lambda captures cta, so a click reports this card's own action to
                // callToActionClick.
                CallToActionView(
                    state = cta,
                    index = sectionIndex,
                    callToActionClick = { callToActionClick(cta) }
                )
            }
        }
    }
}
