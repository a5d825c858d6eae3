/*
 * Draws one section on the screen background as a column: an optional title, subtitle and markdown
 * info, then the item list, an optional call to action and an optional markdown footer. Null or
 * empty texts are skipped together with the spacer before them, so missing parts leave no gap.
 * Compared with the card layout, the call to action comes before the footer, and the click
 * callback itself may be null.
 */
package app.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.theme.AppDimens
import app.ui.feedback.textH6Primary
import app.ui.theme.appColors
import components.text.subtitle1.TextSubtitle1Neutral80BoldText
import ui.markdown.TextMarkdown

@Composable
fun SectionView(
    state: SectionViewState,
    addTopMarginOrPadding: Boolean,
    addTopPadding: Boolean,
    sectionIndex: Int,
    callToActionClick: ((CallToAction) -> Unit)?,
    onLinkClick: (String) -> Unit
) {

    // Padding is applied on both sides of the background. The first top padding is an outer margin
    // outside the coloured area, and the second pads the content inside it. With both flags false,
    // the section has only dimenSlot1 above it and dimenSlot1 inside its top edge.
    val modifier = Modifier
        .fillMaxWidth()
        .padding(
            top = if (addTopMarginOrPadding) {
                AppDimens.dimenSlot6
            } else {
                AppDimens.dimenSlot1
            },
        )
        .background(MaterialTheme.appColors.background)
        .padding(
            start = AppDimens.dimenSlot6,
            top = if (addTopPadding) AppDimens.dimenSlot6 else AppDimens.dimenSlot1,
            end = AppDimens.dimenSlot6,
            bottom = AppDimens.dimenSlot6,
        )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The title has no spacer before it because it is always the first element drawn.
        state.title
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                textH6Primary(
                    text = it,
                    modifier = Modifier.testTag(stringResource(StringIds.test_tag_dynamic_section_title, sectionIndex))
                )
            }
        // The subtitle and the info text each add spacer4 before themselves, and only when they
        // are drawn.
        state.subtitle
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ColumnSpacer.spacer4()
                TextSubtitle1Neutral80BoldText(
                    text = it,
                    modifier = Modifier.testTag(stringResource(StringIds.test_tag_dynamic_section_subtitle, sectionIndex))
                )
            }
        state.info
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ColumnSpacer.spacer4()
                TextMarkdown(
                    text = it,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    testTag = stringResource(StringIds.test_tag_dynamic_centre_header_info, sectionIndex),
                    markwon = rememberMarkwon(onLinkClick)
                )
            }

        // The list is drawn unconditionally here, with dimenSlot10 where the card passes
        // dimenSlot8.
        ItemListView(state.items, AppDimens.dimenSlot10, sectionIndex, onLinkClick)

        // Optional button or link
        state.callToAction?.let { cta ->
            ColumnSpacer.spacer4()
            // The button is shown even when callToActionClick is null; in that case the safe call
            // makes a click do nothing.
            CallToActionView(
                state = cta,
                index = sectionIndex,
                callToActionClick = { callToActionClick?.invoke(cta) }
            )
        }

        // Optional footer
        state.footerInfo
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                ColumnSpacer.spacer4()

                TextMarkdown(
                    text = it,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body2_Neutral_80_Regular,
                    testTag = stringResource(StringIds.test_tag_dynamic_section_footer, sectionIndex),
                    markwon = rememberMarkwon(onLinkClick)
                )
            }
    }
}
