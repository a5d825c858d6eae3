/*
 * Draws a date picker that shows either one week of days or the whole month, based on
 * ChooseDateCalendarViewState. chooseDateCalendarView draws the month title and, when the state
 * has more weeks, a toggle that calls actionExpanded; isExpanded then picks the month grid or the
 * week strip. Both views mark a day as selected by comparing its slotDate with state.selectedDay.
 * Both pass every day to daysOfMonth, which picks the cell's color, text style and tap handling.
 * The state is only read here; the arrow, toggle and day callbacks leave any state change to the
 * caller.
 */
package app.timeslot

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.common.setTestTag
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.Dimens
import app.ui.buttons.iconButtonFromResource
import app.ui.text2.TextCaptionNeutral40RegularText
import app.ui.text2.TextCaptionNeutral80Regular
import app.ui.textbody2.TextBody2Neutral40Regular
import app.ui.textbody2.body2Neutral80RegularStyled
import app.ui.textbody2.TextBody2PrimaryRegular
import app.ui.theme.appColors
import app.components.textbutton.TextButtonSecondaryResource
import components.text.subtitle1.TextSubtitle1Neutral80BoldText

/**
 * Diameter of every day circle, also used in calendarMonthView to work out the horizontal gap
 * between cells.
 */
private val cellSize = 36.dp

/**
 * Wraps content in a circle of cellSize filled with color and centers it; onClick defaults to a
 * no-op, so cells built without a handler still carry the clickable modifier but do nothing when
 * tapped.
 */
@Composable
private fun circleBoxColumnView(
    color: Color,
    onClick: () -> Unit = {},
    content: @Composable ColumnScope.() -> Unit
) {
    val modifierRow = Modifier
        .size(cellSize)
        .background(color, shape = CircleShape)
        .clickable(onClick = onClick)
    Column(
        modifierRow,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content()
    }
}

/**
 * Lays out every day of the month in a wrapping FlowRow; only the first numberOfDayInRow cells get
 * a weekday caption above the number.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun calendarMonthView(state: ChooseDateCalendarViewState, onDayClick: (DayOfMonth) -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        RowSpacer.rowSpacer6()
        // Spread the day cells evenly over the screen width left after padding and cells
        val screenWidthDp = LocalConfiguration.current.screenWidthDp
        // A fixed dp amount subtracted together with the cells; it is not computed from the
        // spacers on either side of the row.
        val totalPadding = 32
        val totalSize = cellSize * state.numberOfDayInRow
        // Example: a 360dp screen with 7 days per row gives totalSize 252dp, so gap = (360 - 32 -
        // 252) / 7 ≈ 10.86dp between cells.
        val gap = (screenWidthDp - totalPadding - totalSize.value) / state.numberOfDayInRow
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1.0f)
        ) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(gap.dp),
                verticalArrangement = Arrangement.spacedBy(Dimens.dimenSlot29)
            ) {
                state.daysOfMonth.forEachIndexed { index, item ->
                    val isSelected = item.slotDate == state.selectedDay?.slotDate
                    // Only the first row's items get the weekday caption, so those captions work
                    // as column headers for the rows below.
                    if (index < state.numberOfDayInRow) {
                        firstWeekItemView(item, isSelected, onDayClick)
                    } else {
                        daysOfMonth(item, isSelected, onDayClick)
                    }
                }
            }
        }
        RowSpacer.rowSpacer6()
    }
}

/**
 * Shows the days from getCurrentWeekDays in a single row, with a left or right arrow only when the
 * state allows moving to that week.
 */
@Composable
private fun calendarWeekView(
    state: ChooseDateCalendarViewState,
    onDayClick: (DayOfMonth) -> Unit,
    leftArrowClick: () -> Unit,
    rightArrowClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Dimens.dimenSlot25),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        if (state.canGoToPreviousWeek()) {
            iconButtonFromResource(
                resId = DrawableRes2.ohs_ic_left_arrow,
                onClick = leftArrowClick
            )
        } else {
            RowSpacer.rowSpacer6()
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1.0f)
        ) {
            // SpaceBetween spreads the week's cells across the width left between the arrows or
            // spacers.
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                state.getCurrentWeekDays().forEach { item ->
                    val isSelected = item.slotDate == state.selectedDay?.slotDate
                    firstWeekItemView(item, isSelected, onDayClick)
                }
            }
        }
        if (state.canGoToNextWeek()) {
            iconButtonFromResource(
                resId = DrawableRes2.ic_right_arrow,
                onClick = rightArrowClick
            )
        } else {
            RowSpacer.rowSpacer6()
        }
    }
}

/**
 * Chooses one of three looks for a day cell. A selected day uses selectedDayColor and has no tap
 * handler, so tapping it again does nothing. An enabled day uses dayColor and calls onDayClick. A
 * disabled day uses the same color with dimmer text and no handler.
 */
@Composable
private fun daysOfMonth(
    dayOfMonth: DayOfMonth,
    isSelected: Boolean,
    onDayClick: (dayOfMonth: DayOfMonth) -> Unit
) {
    if (isSelected) {
        circleBoxColumnView(MaterialTheme.appColors.selectedDayColor) {
            TextBody2PrimaryRegular(dayOfMonth.dayNumber)
        }
    } else {
        if (dayOfMonth.enabled) {
            circleBoxColumnView(MaterialTheme.appColors.dayColor, onClick = {
                onDayClick(dayOfMonth)
            }) {
                body2Neutral80RegularStyled(dayOfMonth.dayNumber)
            }
        } else {
            circleBoxColumnView(MaterialTheme.appColors.dayColor) {
                TextBody2Neutral40Regular(dayOfMonth.dayNumber)
            }
        }
    }
}

/**
 * Puts the weekday name above the day circle; the name is dimmed when the day is disabled,
 * matching the dimmed number from daysOfMonth.
 */
@Composable
private fun firstWeekItemView(
    dayOfMonth: DayOfMonth, isSelected: Boolean,
    onDayClick: (dayOfMonth: DayOfMonth) -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (!dayOfMonth.enabled) {
            TextCaptionNeutral40RegularText(dayOfMonth.dayOfWeekName)
        } else {
            TextCaptionNeutral80Regular(dayOfMonth.dayOfWeekName)
        }
        ColumnSpacer.spacer4()
        daysOfMonth(dayOfMonth, isSelected, onDayClick)
    }
}

/**
 * Public entry point. The caller passes the state and handles all four callbacks: the arrows
 * change the current week, onDayClick selects a day and actionExpanded switches between week and
 * month.
 */
@Composable
fun chooseDateCalendarView(
    state: ChooseDateCalendarViewState,
    modifier: Modifier = Modifier,
    leftArrowClick: () -> Unit,
    rightArrowClick: () -> Unit,
    onDayClick: (dayOfMonth: DayOfMonth) -> Unit,
    actionExpanded: () -> Unit
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            // The title is centered in the Box, while the toggle is aligned to the end on top of
            // it.
            TextSubtitle1Neutral80BoldText(
                state.getMonthTitle(),
                Modifier
                    .align(Alignment.Center)
                    .setTestTag(StringIds.test_tag_wh_step3_calendar_title)
            )
            // The toggle is shown only when hasMoreWeeks is true. Its label resource is the week
            // one while expanded and the month one while collapsed.
            if (state.hasMoreWeeks()) {
                TextButtonSecondaryResource(
                    if (state.isExpanded) StringIds.common_choose_slot_calender_week else StringIds.common_choose_slot_calender_month,
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = Dimens.dimenSlot29)
                        .clickable(onClick = actionExpanded)
                        .setTestTag(StringIds.test_tag_wh_step3_calendar_month)
                )
            }
        }
        ColumnSpacer.spacer4()
        // isExpanded alone decides which view is drawn. The month view has no arrows, so
        // leftArrowClick and rightArrowClick are only used when collapsed.
        if (state.isExpanded) {
            calendarMonthView(state, onDayClick)
        } else {
            calendarWeekView(state, onDayClick, leftArrowClick, rightArrowClick)
        }
    }
}
