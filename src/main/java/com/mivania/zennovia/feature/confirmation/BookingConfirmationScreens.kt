/*
 * Renders the booking confirmation screen in Compose from a BookingConfirmationViewState.
 * BookingConfirmationComposeView draws a toolbar and a scrolling body, then branches on the state:
 * Success shows a confirmation message, an appointment card, an all-done button and a cancel link;
 * Loading shows LoadingView; any other state leaves only a spacer under the toolbar.
 * AppointmentCard lays out the date, the call-details line built by AppointmentDetailsTextView and
 * an add-to-calendar row. Every user action leaves through a callback parameter that defaults to a
 * no-op, so the caller owns navigation and side effects.
 */
package com.mivania.zennovia.feature.confirmation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.common.testTagResource as testTag
import app.common.verticalSafeScroll
import app.cards.VhiCard
import com.mivania.components.LoadingView
import com.mivania.components.VhiToolbar
import app.components.textbutton.TextButtonError
import app.components.textbutton.TextButtonSecondaryResource
import app.image.DrawableImage
import app.resources3.R
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.text.AppendStyledText
import app.ui.text2.TextCaptionNeutral80
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import components.divider.DividerNeutral20

/**
 * Shows one Success state's date and call details inside a card, and calls onClick only from the
 * add-to-calendar row at the bottom; the rest of the card has no click handling.
 */
@Composable
private fun AppointmentCard(appointment: BookingConfirmationViewState.Success, onClick:()->Unit) {
    VhiCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(AppDimens.getDimenSlot6()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row pairing the clock icon with the appointment date, centred vertically so
            // the icon lines up with the caption text.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawableImage(
                    drawableId = R.drawable.ic_clock,
                )
                RowSpacer.rowSpacer1()

                TextCaptionNeutral80.regular(
                    text = appointment.appointmentDate,
                    modifier = Modifier.testTag(R.string.test_tag_wh_confirmation_appt_time)
                )

            }

            ColumnSpacer.spacer4()
            // Only personName is read from the state here; the phone-call line below is a fixed
            // resource string, not data from the appointment.
            AppointmentDetailsTextView(name = appointment.personName)
            ColumnSpacer.spacer2()
            TextBody2Neutral80.body2Neutral80Regular(
                textResId = R.string.wh_ba_booking_confirmed_text_phone_call,
                modifier = Modifier.testTag(R.string.test_tag_wh_confirmation_appt_phone_call)
            )

            ColumnSpacer.spacer4()
            DividerNeutral20()

            ColumnSpacer.spacer4()

            // The clickable modifier sits on the whole row, so a tap on either the calendar icon
            // or the label fires onClick; the TextButtonSecondaryResource itself is given no click
            // handler.
            Row(
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .clickable(onClick = onClick),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                DrawableImage(
                    drawableId = R.drawable.ic_bc_calendar,
                )
                RowSpacer.rowSpacer2()

                TextButtonSecondaryResource(
                    R.string.wh_ba_booking_confirmed_btn_add_to_calender,
                    Modifier.testTag(R.string.test_tag_wh_confirmation_add_to_calender)
                )

            }
        }
    }

}

/**
 * Joins three parts into one AnnotatedString: the styled call text, the plain label padded with a
 * space on each side, and the styled name. For example, call text "X", label "Y" and name "Z" give
 * "X Y Z", with X and Z styled and Y plain.
 */
@Composable
private fun AppointmentDetailsTextView(name: String) {
    val builder = AnnotatedString.Builder()
    builder.AppendStyledText(stringResource(id = R.string.wh_ba_booking_confirmed_call_text))
    // The spaces are added in code rather than in the resources, so the plain label never runs
    // into the styled text on either side.
    builder.append(" " + stringResource(id = R.string.wh_ba_booking_confirmed_card_for_label) + " ")
    builder.AppendStyledText(name)
    val nameData = builder.toAnnotatedString()
    TextBody2Neutral80.body2Neutral80RegularAnnotated(
         nameData,
        modifier = Modifier.testTag(R.string.test_tag_wh_confirmation_appt_details)
    )


}

/**
 * Stateless screen entry point: it only reads vmState and forwards events, and because each
 * callback defaults to an empty lambda a caller may omit any of them.
 */
@Composable
fun BookingConfirmationComposeView(
    vmState:BookingConfirmationViewState,
    onBack: () -> Unit = {},
    onCardClick:()->Unit = {},
    onAllDone:()->Unit = {},
    onCancelAppointment:()->Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )  {
            Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            VhiToolbar(
                titleId = R.string.wh_ba_booking_confirmed_toolbar_title,
                icon = Icons.Default.Close,
                onBackClick = onBack,
                titleTestTag = stringResource(R.string.test_tag_wh_confirmation_booking_confirmed_header)
            )
            // Modifier order matters: the size is set before scrolling, and the background is
            // applied before the padding, so it covers the full width including the horizontal
            // padding.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalSafeScroll()
                    .background(getAppColors(MaterialTheme).background)
                .padding(
                    horizontal = AppDimens.getDimenSlot6()
                ),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                    ColumnSpacer.spacer8()

                    // Success is matched by type, which smart-casts vmState for AppointmentCard
                    // below, while Loading is matched by equality; the else branch renders
                    // nothing, so only the top spacer shows for other states.
                    when (vmState) {
                        is BookingConfirmationViewState.Success -> {
                            DrawableImage(
                                drawableId = R.drawable.ic_tick_circled_secondary,
                            )
                            ColumnSpacer.spacer4()
                            textH6PrimaryFromResource(
                                R.string.wh_ba_booking_confirmed_header_text,
                                modifier = Modifier.testTag(R.string.test_tag_wh_confirmation_booking_summary)
                            )
                            ColumnSpacer.spacer4()
                            TextBody2Neutral80.body2Neutral80Regular(
                                textResId = R.string.wh_ba_booking_confirmed_description_text,
                                modifier = Modifier.testTag(R.string.test_tag_wh_confirmation_email_sent),
                                textAlign = TextAlign.Center
                            )
                            ColumnSpacer.spacer4()
                            AppointmentCard(vmState,onCardClick)

                            ColumnSpacer.spacer8()
                            // onAllDone is passed straight through as the button's first argument,
                            // so this screen does no work of its own when the user finishes.
                            ContainedButton(
                                onAllDone,
                                Modifier.testTag(R.string.test_tag_wh_confirmation_all_done),
                                R.string.common_all_done
                            )

                            ColumnSpacer.spacer6()
                            // The cancel action is attached through a clickable modifier, and
                            // fillMaxWidth is applied first, so the whole row width is the tap
                            // target rather than just the text.
                            TextButtonError(
                                stringResource(R.string.wh_ba_booking_confirmed_btn_cancel_appointment),
                                Modifier
                                    .fillMaxWidth()
                                    .clickable(onClick = onCancelAppointment)
                                    .testTag(R.string.test_tag_wh_confirmation_cancel_appointment),
                                align = TextAlign.Center
                            )
                            // Bottom spacer keeps the cancel link clear of the screen edge when
                            // the column is scrolled to the end.
                            ColumnSpacer.spacer8()
                        }
                        BookingConfirmationViewState.Loading -> {
                            LoadingView()
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
