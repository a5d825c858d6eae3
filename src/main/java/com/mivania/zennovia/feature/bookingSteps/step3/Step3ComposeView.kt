/*
 * Renders one step of an appointment booking flow as a Compose screen. The screen keeps no state
 * of its own: it draws everything from a Step3ViewState and reports each user action through
 * callbacks. Step3ComposeView draws the toolbar and header, then uses vmState.uiState to pick a
 * body: a full loading view, a shimmer skeleton, one of two error views, or the date and time
 * chooser. ChooseTimeContentView draws the calendar and, depending on uiState, either the slot
 * accordion with a next button or an empty-slot message. A dialog sits on top whenever
 * showSlotAlreadySelectedDialog is set, whichever body is shown.
 */
package com.mivania.zennovia.feature.bookingSteps.step3

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.buttons.ContainedButton
import app.ui.common.AppointmentInfoBar
import app.ui.common.WHCustomErrorView
import com.mivania.components.AppAlertDialog
import com.mivania.components.ErrorView
import com.mivania.components.LoadingView
import com.mivania.components.BookAppointmentToolbar
import com.mivania.components.PlaceholderShimmer
import com.mivania.components.shimmer
import app.theme.Dimens
import components.divider.DividerNeutral40
import app.ui.feedback.textH6PrimaryFromResource
import app.image.AppImage
import app.common.setTestTag
import app.common.verticalSafeScroll
import app.components.progress.PrimaryProgressStepper
import app.resources3.DrawableRes2 as DrawableIds
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import components.text.subtitle1.TextSubtitle1Neutral80BoldRes
import app.ui.textbody2.TextBody2Neutral60Regular
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.timeslot.DayOfMonth
import app.timeslot.WHTimeSlotChooserAccordion
import app.timeslot.WHTimeSlot
import app.timeslot.chooseDateCalendarView

/**
 * Shimmer placeholder for one calendar day cell: a short bar above a square with an 18 dp corner
 * radius. Both use the theme shimmer colour and zero padding. ChooseTimeLoadingView repeats it
 * four times in a SpaceBetween row.
 */
@Composable
fun CalendarDayItemLoading() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PlaceholderShimmer(
            Dimens.dimenSlot12,
            Dimens.dimenSlot6,
            color = getAppColors(MaterialTheme).shimmerColor, padding = 0.dp
        )
        ColumnSpacer.spacer2(this)
        PlaceholderShimmer(
            Dimens.dimenSlot11,
            Dimens.dimenSlot11,
            cornerRadius = 18.dp, color = getAppColors(MaterialTheme).shimmerColor, padding = 0.dp
        )
    }
}

/**
 * Placeholder for one time slot chip. It is declared on RowScope so that weight(1f) is available,
 * which makes the copies in one row split the row width equally. The padding and size modifiers
 * that follow then bound the shimmer box inside that share.
 */
@Composable
fun RowScope.CalendarTimeItemLoading() {
    Spacer(
        modifier = Modifier
            .weight(1f)
            .padding(horizontal = Dimens.dimenSlot4)
            .size(Dimens.dimenSlot20, Dimens.dimenSlot13)
            .shimmer(getAppColors(MaterialTheme).shimmerColor, 22.dp)
    )
}

/**
 * The calendar is drawn for every uiState that reaches here. Below it, Retry shows the slot
 * accordion and next button, Cancelled shows EmptyAppointmentView, and any other value adds only
 * the trailing spacer. Step3ComposeView calls this only for Cancelled and Retry. It extends
 * ColumnScope so the ColumnSpacer helpers can receive this scope.
 */
@Composable
fun ColumnScope.ChooseTimeContentView(
    vmState: Step3ViewState,
    onPreviousMonth: () -> Unit,
    onNextMonth: () -> Unit,
    onDaySelected: (DayOfMonth) -> Unit,
    onTimeSelected: (WHTimeSlot) -> Unit,
    onNextClick: () -> Unit,
    onDateClear: () -> Unit,
) {
    DividerNeutral40()
    ColumnSpacer.spacer8(this)
    // The calendar takes its state from dateCalenderViewState and reports arrow taps and day picks
    // through the matching callbacks. onDateClear is the callback bound to the calendar's
    // actionExpanded event.
    chooseDateCalendarView(
        state = vmState.dateCalenderViewState,
        leftArrowClick = onPreviousMonth,
        rightArrowClick = onNextMonth,
        onDayClick = onDaySelected,
        actionExpanded = onDateClear,
    )
    ColumnSpacer.spacer10(this)
    // Only the Retry state shows selectable slots and the next button. The button carries a test
    // tag so UI tests can find it.
    if (vmState.uiState == Step3Error.Retry) {
        WHTimeSlotChooserAccordion(
            state = vmState.timeSlotAccordionState,
            onSlotSelected = onTimeSelected
        )
        ColumnSpacer.spacer8(this)
        ContainedButton(
            onNextClick, Modifier
                .padding(horizontal = Dimens.dimenSlot6)
                .setTestTag(StringIds.test_tag_default_next),
            StringIds.common_button_next
        )
    } else if (vmState.uiState == Step3Error.Cancelled) {
        EmptyAppointmentView()
    }
    ColumnSpacer.spacer8(this)
}

// Skeleton of the date and time chooser shown while slots are loading
@Composable
fun ChooseTimeLoadingView() {
    // The bars and chips follow the real layout in order: a 40% width title bar, four day cells, a
    // bar, four slot chips, a short row of two chips, then three more bars. The short row has
    // fillMaxWidth(0.5f) and weighted chips, so each of its two chips gets half of half the width.
    // That is a quarter of the width, the same as each of the four chips in the row above.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = Dimens.dimenSlot6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ColumnSpacer.spacer8(this)
        PlaceholderShimmer(width = 0.4f, height = Dimens.dimenSlot8)
        ColumnSpacer.spacer4(this)
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = Dimens.dimenSlot6),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            repeat(4) {
                CalendarDayItemLoading()
            }
        }
        ColumnSpacer.spacer8(this)
        PlaceholderShimmer(height = Dimens.dimenSlot8)
        ColumnSpacer.spacer8(this)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            repeat(4) {
                CalendarTimeItemLoading()
            }
        }
        ColumnSpacer.spacer4(this)
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(0.5f),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                repeat(2) {
                    CalendarTimeItemLoading()
                }
            }
        }
        ColumnSpacer.spacer10(this)
        PlaceholderShimmer(height = Dimens.dimenSlot8)
        ColumnSpacer.spacer8(this)
        PlaceholderShimmer(height = Dimens.dimenSlot8)
        ColumnSpacer.spacer12(this)
        PlaceholderShimmer(height = Dimens.dimenSlot14)
        ColumnSpacer.spacer8(this)
    }
}

/**
 * Body for the Cancelled state: a calendar illustration, a bold title and a centred message, both
 * taken from the no_slot string resources.
 */
@Composable
fun EmptyAppointmentView() {
    Column(
        modifier = Modifier
            .padding(horizontal = Dimens.dimenSlot6),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppImage(DrawableIds.ic_calender_apt)
        ColumnSpacer.spacer4(this)
        TextSubtitle1Neutral80BoldRes(StringIds.wh_ba_no_slot_title)
        ColumnSpacer.spacer2(this)
        TextBody2Neutral60Regular(StringIds.wh_ba_no_slot_message, textAlign = TextAlign.Center)
    }
}

/**
 * Every callback defaults to an empty lambda, so a caller can pass only vmState and the screen
 * still renders, with unhandled actions doing nothing.
 */
@Composable
fun Step3ComposeView(
    vmState: Step3ViewState,
    onBackClick: () -> Unit = {},
    onCloseClick: () -> Unit = {},
    onRetry: () -> Unit = {},
    onPreviousMonth: () -> Unit = {},
    onNextMonth: () -> Unit = {},
    onDaySelected: (DayOfMonth) -> Unit = {},
    onTimeSelected: (WHTimeSlot) -> Unit = {},
    onDateClear: () -> Unit = {},
    onNextClick: () -> Unit = {},
    onDismissDialog: () -> Unit = {},
    onConfirmDialog: () -> Unit = {},
    onCustomErrorCallback: (String) -> Unit = {},
) {
    AppTheme {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            BookAppointmentToolbar(
                StringIds.wh_book_appt_toolbar_title,
                closeIconOnClick = onCloseClick,
                backIconOnClick = onBackClick,
                title = stringResource(StringIds.test_tag_wh_book_assessment)
            )
            // Expired replaces the whole scrolling body with LoadingView, which also hides the
            // info bar, stepper and header. The toolbar and the dialog are still drawn.
            if (vmState.uiState is Step3Error.Expired) {
                LoadingView()
            } else {
                // verticalSafeScroll on this column makes the info bar, header and chosen body
                // scroll together as one region under the fixed toolbar.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(getAppColors(MaterialTheme).backgroundColor)
                        .verticalSafeScroll(),
                    horizontalAlignment = Alignment.Start
                ) {
                    AppointmentInfoBar()
                    Column(
                        modifier = Modifier.padding(horizontal = Dimens.dimenSlot6),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        ColumnSpacer.spacer6(this)
                        // The stepper is fixed at step 3 of 4 for this screen.
                        PrimaryProgressStepper(current = 3, total = 4)
                        ColumnSpacer.spacer4(this)
                        textH6PrimaryFromResource(
                            StringIds.wh_ba_title_select_date_time,
                            modifier = Modifier.setTestTag(StringIds.test_tag_wh_step3_select_time_and_date)
                        )
                        ColumnSpacer.spacer4(this)
                    }
                    // Fallback gives the skeleton. CustomError and Error each draw a divider and
                    // an error view whose retry action is onRetry. Cancelled and Retry both go to
                    // ChooseTimeContentView, which then tells them apart. Expired is handled
                    // above, so it never reaches this branch. Any other value draws nothing below
                    // the header. Using is for the error cases smart-casts uiState, so their
                    // fields can be read directly.
                    when (vmState.uiState) {
                        Step3Error.Fallback -> {
                            ChooseTimeLoadingView()
                        }

                        is Step3Error.CustomError -> {
                            HorizontalDivider()
                            // The custom error view gets the error code and web form URL from the
                            // state. A tap on the link calls onCustomErrorCallback with a String,
                            // and a tap on try again calls onRetry.
                            WHCustomErrorView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Dimens.dimenSlot6),
                                errorCode = vmState.uiState.errorCode,
                                webFormUrl = vmState.uiState.webFormUrl,
                                tryAgainClick = onRetry,
                                urlClick = onCustomErrorCallback
                            )
                        }

                        is Step3Error.Error -> {
                            HorizontalDivider()
                            // The generic error view shows only the error code from the state and
                            // calls onRetry when tapped.
                            ErrorView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(Dimens.dimenSlot6),
                                onClick = onRetry,
                                vmState.uiState.errorCode
                            )
                        }

                        Step3Error.Cancelled, Step3Error.Retry -> {
                            ChooseTimeContentView(
                                vmState,
                                onPreviousMonth,
                                onNextMonth,
                                onDaySelected,
                                onTimeSelected,
                                onNextClick,
                                onDateClear
                            )
                        }

                        else -> {}
                    }
                }
            }
            // The dialog is added after the body in the same column, with no check of uiState, so
            // it can show over the loading, error or chooser view. Dismiss and confirm report
            // through separate callbacks. The dialog stays visible until the state flag is
            // cleared.
            if (vmState.showSlotAlreadySelectedDialog) {
                AppAlertDialog(
                    onDismissDialog,
                    StringIds.wh_ba_choose_time_dialog_title,
                    StringIds.wh_ba_choose_time_dialog_message,
                    StringIds.wh_ba_choose_time_dialog_button,
                    onConfirmDialog
                )
            }
        }
    }
}
