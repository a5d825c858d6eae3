/*
 * Draws an accordion of time-slot rows, each a tappable header that folds a wrapping grid of
 * choice chips in and out. TimeSlotChooserAccordion walks the accordion state's rows and hands
 * each one, with the shared selected slot and click callback, to TimeSlotAccordionRow. Each row
 * keeps its own expanded flag, so rows open and close independently. Selection is not held here: a
 * chip click only reports the slot upward, and the highlight changes only when the caller passes a
 * new selected slot back in.
 */
package app.booking3

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import app.factories.TestAccessibilityId
import app.resources3.StringIds
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.ui.text2.TextCaptionNeutral60
import app.theme.AppDimens
import app.ui.theme.appColors
import components.divider.DividerNeutral20
import com.mivania.components.ChoiceChip
import app.booking3.VhiTimeSlot as TimeSlot
import app.booking3.VhiTimeSlotAccordionState as TimeSlotAccordionState

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun TimeSlotAccordionRow(
    modifier: Modifier = Modifier,
    state: AccordionRowState,
    selectedSlot: TimeSlot? = null,
    onSlotClick: (TimeSlot) -> Unit = {}
) {
    // Remembered without a key, so the flag starts from shouldExpandByDefault on first composition
    // and is not reset if a later state carries a different default.
    var expanded by remember {
        mutableStateOf(state.shouldExpandByDefault)
    }

    // The arrow-up icon sits at 0 degrees when expanded and turns to -180 (pointing down) when
    // collapsed, easing over 400 ms on each toggle.
    val rotation = animateFloatAsState(
        targetValue = if (expanded) 0F else -180f,
        animationSpec = tween(
            durationMillis = 400, easing = FastOutSlowInEasing
        )
    )

    Column(
        modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .clickable {
                    // The header toggles even when the row has no slots, but the body stays hidden
                    // then because visibility also requires slots.
                    expanded = !expanded
                }
                .padding(AppDimens.getDimenSlot6())
                .testTag(
                    TestAccessibilityId.toTestTag(
                        StringIds.test_tag_time_slot_container,
                        state.title
                    )
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start

        ) {
            TextBody1Neutral80.RegularString(
                state.title,
                modifier = Modifier.testTag(
                    TestAccessibilityId.toTestTag(
                        StringIds.test_tag_time_slot_title,
                        state.title
                    )
                )
            )
            // The weighted spacer takes the leftover width, pushing the caption text and arrow to
            // the row's far end.
            Spacer(Modifier.weight(1f))
            TextCaptionNeutral60.RegularText(
                state.text,
                Modifier.testTag(
                    TestAccessibilityId.toTestTag(
                        StringIds.test_tag_time_slot_text,
                        state.title
                    )
                )
            )
            with(RowSpacer.instance) {
                // Rows without slots show neither the arrow nor the divider below the header, so
                // they read as plain labels.
                if (state.hasSlots()) {
                    rowSpacer4()
                    Icon(
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = stringResource(StringIds.common_content_description_expand),
                        modifier = Modifier
                            .rotate(
                                rotation.value
                            )
                            .testTag(
                                TestAccessibilityId.toTestTag(
                                    StringIds.test_tag_time_slot_toggle_button,
                                    state.title
                                )
                            ),
                        tint = MaterialTheme.appColors.iconTint()
                    )
                }
            }
        }
        if (state.hasSlots()) {
            DividerNeutral20()
        }
        // Both conditions are needed: expanded alone would animate an empty grid for a slotless
        // row.
        val visible = expanded && state.hasSlots()
        AnimatedVisibility(visible) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(AppDimens.getDimenSlot6()),
                horizontalArrangement = Arrangement.spacedBy(AppDimens.getDimenSlot6()),
                verticalArrangement = Arrangement.spacedBy(AppDimens.getDimenSlot6()),
            ) {
                state.slots.forEach { slot ->
                    val text = slot.formatTime()
                    // Chips match on slotDateTime, so every chip sharing the selected slot's value
                    // is highlighted, for example all three identical 11:30 entries in
                    // previewState.
                    val selected = slot.slotDateTime == selectedSlot?.slotDateTime

                    // The tag joins the row title with the formatted time, so duplicate times in
                    // one row produce identical tags.
                    val chipTestTag = TestAccessibilityId.toTestTag(
                        StringIds.test_tag_time_slot_time_itme,
                        state.title + slot.formatTime()
                    )
                    ChoiceChip(
                        text,
                        selected = selected,
                        testTag = chipTestTag,
                        onClick = {
                            onSlotClick(slot)
                        }
                    )
                }
            }
        }
    }
}

@Composable
fun TimeSlotChooserAccordion(
    modifier: Modifier = Modifier,
    state: TimeSlotAccordionState,
    onSlotClick: (TimeSlot) -> Unit = {}
) {
    Column(
        modifier.background(MaterialTheme.appColors.backgroundColor()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A divider goes above every row and one more closes the list, so three rows give four
        // dividers and an empty list gives one.
        state.rows.forEach { row ->
            DividerNeutral20()
            // Every row gets the same selected slot, so a slot appears selected in whichever row
            // holds a chip with the matching slotDateTime.
            TimeSlotAccordionRow(
                state = row,
                selectedSlot = state.selectedVhiTimeSlot,
                onSlotClick = onSlotClick
            )
        }
        DividerNeutral20()
    }
}

/**
 * Sample row, expanded by default, with seven unsorted slots including three identical entries to
 * exercise duplicate selection and tags.
 */
private val previewState: AccordionRowState = AccordionRowState(
    "Morning",
    "6 Appointments Left",
    true,
    listOf(
        TimeSlot("2021-11-05T10:30:00Z", 1235),
        TimeSlot("2021-11-05T15:30:00Z", 1234),
        TimeSlot("2021-11-05T16:30:00Z", 1235),
        TimeSlot("2021-11-05T17:30:00Z", 1235),
        TimeSlot("2021-11-05T11:30:00Z", 1235),
        TimeSlot("2021-11-05T11:30:00Z", 1235),
        TimeSlot("2021-11-05T11:30:00Z", 1235),
    )
)
