/*
 * Renders a full-width vertical booking block: an optional title row with an optional secondary
 * text button, an optional subtitle, an optional message, then one row view per item. Each text
 * part appears only when its text is not blank, after a spacer of its own size. Test tags come
 * from parentTestId and fullTestId, with title or subtitle text as the fallback when both are
 * absent.
 */
package com.mivania.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.common.setTestTag
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.factories.toTestTag
import app.components.TextButtons.TextButtonSecondary
import app.ui.feedback.TextH6Primary
import app.ui.textbody2.TextBody2Neutral80
import components.text.subtitle1.TextSubtitle1Neutral80BoldText

@Composable
fun BookingBottomSectionView(
    state: BookingBottomSectionState,
    modifier: Modifier = Modifier,
    onButtonClick: () -> Unit = {},
    parentTestId: String? = null,
    fullTestId: String? = null
) {
    // Null ids count as empty, so parent "a" with full null gives "a", and two nulls give "",
    // which switches the tags below to their text fallbacks.
    val testId = parentTestId.orEmpty() + fullTestId.orEmpty()
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (!state.title.isBlank()) {
            with(ColumnSpacer) { spacer8() }
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // Weight 1f lets the title take the leftover width, which pushes the button to the
                // row's end; this tag uses only parentTestId, falling back to the title.
                TextH6Primary(
                    modifier = Modifier
                        .weight(1f)
                        .setTestTag(
                            StringIds.test_tag_booking_bottom_section_title,
                            *arrayOf(parentTestId ?: state.title)
                        ),
                    text = state.title
                )
                // The button lives inside the title row, so a blank title hides it even when
                // buttonVisible is true.
                if (state.buttonVisible) {
                    TextButtonSecondary(
                        text = state.getButtonText(),
                        modifier = Modifier
                            .setTestTag(
                                StringIds.test_tag_booking_bottom_section_button,
                                *arrayOf(parentTestId ?: state.title)
                            ),
                        onClick = onButtonClick
                    )
                }
            }
        }
        // Only spacing differs between the subtitle and message blocks: spacer6 comes before the
        // subtitle and spacer2 before the message.
        if (!state.subTitle.isBlank()) {
            with(ColumnSpacer) { spacer6() }
            TextSubtitle1Neutral80BoldText(
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_booking_bottom_section_subtitle,
                    *arrayOf(testId.ifEmpty { "${state.title}${state.subTitle}}" })
                ),
                text = state.subTitle
            )
        }
        if (!state.message.isBlank()) {
            with(ColumnSpacer) { spacer2() }
            TextBody2Neutral80(
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_booking_bottom_section_description,
                    *arrayOf(testId.ifEmpty { state.title })
                ),
                text = state.message
            )
        }
        // Every item, the first included, is preceded by a spacer4.
        state.items.forEachIndexed { index, item ->
            with(ColumnSpacer) { spacer4() }
            // The cast throws if an item is not a BookingBottomRowItem.
            VhiBookingBottomRowItemView(
                state = item as BookingBottomRowItem,
                // Row tags are only set when a subtitle is shown; the index is appended only to a given test id
                testTag = if (!state.subTitle.isBlank()) {
                    // For example, testId "x" gives row tags built from "x0", "x1" and so on, but
                    // an empty testId gives every row the same title-plus-subtitle tag.
                    StringIds.test_tag_booking_bottom_section_row_message.toTestTag(
                        if (testId.isEmpty()) "${state.title}${state.subTitle}}" else "$testId$index"
                    )
                } else null
            )
        }
    }
}
