/*
 * Draws a selectable list of appointment time slots as collapsible sections, one section per row
 * state. The public chooser loops over the rows and hands each row to the private row composable,
 * along with the shared selected slot and the selection callback. Only each section's open/closed
 * flag is kept locally. Selection is not stored here: a tap reports the slot through the callback,
 * and a chip shows as selected once the caller passes back a state whose selectedTimeSlot has the
 * same slotDateTime.
 */
package app.timeslot

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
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
import androidx.compose.ui.res.stringResource
import com.mivania.components.ChoiceChip
import app.common.setTestTag
import app.resources3.StringIds
import app.spacers.RowSpacer as RowSpacers
import app.text.body1.TextBody1Neutral80
import app.theme.Dimens
import app.ui.text2.TextCaptionNeutral60RegularText
import app.ui.theme.appColors
import components.divider.DividerNeutral20

/**
 * An open section leaves the up-arrow icon unrotated, and a closed one turns it -180 degrees so it
 * points down.
 */
private const val ROTATION_CLOSED = 0f
private const val ROTATION_DEGREES = -180f
private const val ANIMATION_DURATION_MS = 400
private val previewState =
    WHTimeSlotAccordionRowState(
        title = "Morning",
        text = "6 Appointments Left",
        shouldExpandByDefault = true,
        listOf(
            WHTimeSlot("2021-11-05T10:30:00Z", "2021-11-05T10:30:00Z", "1235"),
            WHTimeSlot("2021-11-05T15:30:00Z", "2021-11-05T10:30:00Z", "1234"),
            WHTimeSlot("2021-11-05T16:30:00Z", "2021-11-05T10:30:00Z", "1235"),
            WHTimeSlot("2021-11-05T17:30:00Z", "2021-11-05T10:30:00Z", "1235"),
            WHTimeSlot("2021-11-05T11:30:00Z", "2021-11-05T10:30:00Z", "1235"),
            WHTimeSlot("2021-11-05T11:30:00Z", "2021-11-05T10:30:00Z", "1235"),
            WHTimeSlot("2021-11-05T11:30:00Z", "2021-11-05T10:30:00Z", "1235")
        )
    )

@Composable
private fun WHTimeSlotAccordionRow(
    modifier: Modifier = Modifier,
    row: WHTimeSlotAccordionRowState,
    selectedTimeSlot: WHTimeSlot? = null,
    onSlotSelected: (WHTimeSlot) -> Unit = {}
) {
    // Starts from the row's default. The value is remembered without a key, so a later row at the
    // same position with a different shouldExpandByDefault keeps the current value.
    var isExpanded by remember { mutableStateOf(row.shouldExpandByDefault) }

    // Animates between the two angles over 400 ms on every toggle instead of snapping.
    val rotation: Float by animateFloatAsState(
        targetValue = if (isExpanded) ROTATION_CLOSED else ROTATION_DEGREES,
        animationSpec = tween(
            durationMillis = ANIMATION_DURATION_MS,
            easing = FastOutSlowInEasing
        ),
        label = ""
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The whole header is the tap target. It flips the flag even when the row has no slots,
        // but nothing visible changes then because the arrow and the chip area need slots.
        Row(
            modifier = Modifier
                .clickable { isExpanded = !isExpanded }
                .padding(Dimens.dimenSlot6),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            TextBody1Neutral80.regularString(
                stringVal = row.title,
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_wh_step3_time_section_title,
                    row.title
                )
            )
            // The weighted spacer takes up the free width, pushing the caption and the arrow to
            // the end of the header.
            Spacer(modifier = Modifier.weight(1f))
            TextCaptionNeutral60RegularText(
                text = row.text,
                modifier = Modifier.setTestTag(
                    StringIds.test_tag_wh_step3_time_section_sub_title,
                    row.title
                )
            )
            if (row.hasSlots()) {
                with(RowSpacers) { rowSpacer4() }
                Icon(
                    imageVector = Icons.Default.KeyboardArrowUp,
                    contentDescription = stringResource(id = StringIds.common_content_description_expand),
                    tint = MaterialTheme.appColors.iconTint,
                    modifier = Modifier
                        .rotate(rotation)
                        .setTestTag(StringIds.common_content_description_expand)
                )
            }
        }
        // Rows without slots get no divider here, so only the outer dividers from the chooser
        // surround them.
        if (row.hasSlots()) {
            DividerNeutral20()
        }
        // Both the open flag and a non-empty slot list are needed. Empty rows therefore never
        // animate open, whatever shouldExpandByDefault says.
        AnimatedVisibility(isExpanded && row.hasSlots()) {
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(Dimens.dimenSlot6),
                horizontalArrangement = Arrangement.spacedBy(Dimens.dimenSlot6),
                verticalArrangement = Arrangement.spacedBy(Dimens.dimenSlot6)
            ) {
                row.slots.forEach { slot ->
                    val selected = (slot.slotDateTime == selectedTimeSlot?.slotDateTime)
                    ChoiceChip(
                        text = slot.timeLabel,
                        selected = selected,
                        onClick = {
                            onSlotSelected(slot)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws a divider before each row and one after the last, so three rows give four dividers.
 * Selection state comes in from the caller, and taps only go out through onSlotSelected.
 */
@Composable
fun WHTimeSlotChooserAccordion(
    modifier: Modifier = Modifier,
    state: WHTimeSlotAccordionState,
    onSlotSelected: (WHTimeSlot) -> Unit = {}
) {
    Column(
        modifier = modifier.background(color = MaterialTheme.appColors.accordionBackground),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        state.rows.forEach { row ->
            DividerNeutral20()
            WHTimeSlotAccordionRow(
                row = row,
                selectedTimeSlot = state.selectedTimeSlot,
                onSlotSelected = onSlotSelected
            )
        }
        DividerNeutral20()
    }
}
