/*
 * Draws an event card from an EventCardViewState, stacked top to bottom in one padded column: an
 * optional row of chips, then title, subtitle and info rendered as markdown, then an optional
 * call-to-action button. Each text section is skipped when its value is null or empty, and the
 * call to action is skipped only when it is null. Link taps inside the markdown go to onLinkClick,
 * and the button goes to callToActionClick. The index is passed as a format argument into each
 * test-tag or content-description string resource, so several cards on one screen can be told
 * apart.
 */
package app.dynamic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.AppCard
import app.common.setTestTag
import app.resources3.StringIds
import app.resources3.StyleRes
import app.spacers.ColumnSpacer
import app.theme.Dimens
import ui.markdown.TextMarkdown
import app.ui.text2.CaptionNeutralText
import app.ui.theme.appColors

@Composable
public fun EventCardComposeView(
    state: EventCardViewState,
    index: Int = 0,
    callToActionClick: (callToAction: CallToAction) -> Unit,
    onLinkClick: (url: String) -> Unit
) {
    AppCard(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            modifier = Modifier.padding(Dimens.dimenSlot6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // Chips are drawn only for a non-null, non-empty list, and the spacer after them sits
            // inside the same let, so no gap is left when chips are absent.
            state.chips?.takeIf { it.isNotEmpty() }?.let { chips ->
                FlowRow(
                    horizontalArrangement = Arrangement.spacedBy(Dimens.dimenSlot4),
                    verticalArrangement = Arrangement.spacedBy(Dimens.dimenSlot6)
                ) {
                    // Chip backgrounds alternate by position: indices 0 and 2 take chipEven, and
                    // index 1 takes chipOdd.
                    chips.forEachIndexed { i, text ->

                        CaptionNeutralText(
                            modifier = setTestTag(
                                Modifier
                                    .background(
                                        color = if (i % 2 == 0) {
                                            MaterialTheme.appColors.chipEven
                                        } else {
                                            MaterialTheme.appColors.chipOdd
                                        },
                                        shape = RoundedCornerShape(size = Dimens.dimenSlot10),
                                    )
                                    .padding(
                                        horizontal = Dimens.dimenSlot4,
                                        vertical = Dimens.dimenSlot2
                                    ),
                                StringIds.test_tag_cw_card_chip,
                                text,
                            ),
                            text = text
                        )

                    }
                }
                with(ColumnSpacer) { spacer6() }
            }

            // The title has no spacer before it, so when chips are absent it starts right at the
            // column's top padding.
            state.title?.takeIf { it.isNotEmpty() }?.let { title ->
                TextMarkdown(
                    text = title,
                    textAppearance = StyleRes.Vhi_TextAppearance_Headline6_Primary,
                    markwon = rememberMarkwon(onLinkClick = onLinkClick),
                    contentDescription = stringResource(
                        id = StringIds.test_tag_dynamic_section_card_title,
                        index
                    ),
                )
            }



            // The small spacer is emitted together with the subtitle, so it appears only when the
            // subtitle does, even if the title was skipped.
            state.subtitle?.takeIf { it.isNotEmpty() }?.let { subtitle ->
                with(ColumnSpacer) { spacer2() }
                TextMarkdown(
                    text = subtitle,
                    textAppearance = StyleRes.Vhi_TextAppearance_Caption_Neutral_80_Regular,
                    markwon = rememberMarkwon(onLinkClick = onLinkClick),
                    contentDescription = stringResource(
                        id = StringIds.test_tag_dynamic_section_card_subtitle,
                        index
                    ),
                )
            }

            state.info?.takeIf { it.isNotEmpty() }?.let { info ->
                with(ColumnSpacer) { spacer4() }
                TextMarkdown(
                    text = info,
                    textAppearance = StyleRes.Vhi_TextAppearance_Body1_Neutral_80_Regular,
                    markwon = rememberMarkwon(onLinkClick = onLinkClick),
                    contentDescription = stringResource(
                        id = StringIds.test_tag_dynamic_section_card_description,
                        index
                    ),
                )
            }


            // Unlike the text fields, the call to action is not checked for an empty title, so any
            // non-null value gets a button.
            state.callToAction?.let { callToAction ->
                with(ColumnSpacer) { spacer4() }
                CallToActionView(
                    state = callToAction,
                    index = index,
                    callToActionClick = {
                        callToActionClick(callToAction)
                    }
                )
            }
        }
    }
}
