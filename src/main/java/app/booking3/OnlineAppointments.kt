/*
 * Renders a list of online appointments with Jetpack Compose and keeps no state of its own.
 * OnlineAppointmentsView draws a title row, which can carry a view-history button, and then picks
 * a body from AppointmentsState: placeholder cards while loading, a message card when empty, an
 * error card with retry, or one OnlineAppointmentCard per loaded appointment. Each card shows the
 * time, an edit button and a patient-to-clinician line. It can also show a cancel section and a
 * waiting-room section, chosen by the appointment's own checks. User actions go back to the caller
 * through callbacks that receive the tapped appointment, and each card's list index is passed down
 * only to build per-item test tags.
 */
package app.booking3

import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.cards.VhiCard
import app.common.setTestTag
import com.mivania.components.ErrorView
import app.components.TextButtons.TextButtonSecondary as SecondaryTextButton
import app.components.textbutton.TextButtonError
import app.components.textbutton.TextButtonSecondaryResource
import app.image.AppImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80
import app.theme.AppDimens
import app.ui.buttons.ContainedButton
import app.ui.feedback.TextH6Primary
import app.ui.text.AppendStyledText
import app.ui.text2.TextCaptionNeutral80
import app.ui.textbody2.TextBody2Neutral80
import app.ui.theme.appColors

@Composable
fun AppointmentLoadingCard() {
    // Every loading card draws the same shared content from OnlineAppointmentsSingletons, so all
    // placeholders look the same.
    VhiCard(content = OnlineAppointmentsSingletons.appointmentCardContent)
}

@Composable
fun AppointmentsLoadingView() {
    // Shows exactly two placeholder cards, spaced like the loaded list, with extra bottom padding.
    Column(
        modifier = Modifier.padding(bottom = AppDimens.dimenSlot8),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        AppointmentLoadingCard()
        ColumnSpacer.spacer4(this)
        AppointmentLoadingCard()
    }
}

@Composable
fun OnlineAppointmentsEmptyView(showViewHistory: Boolean) {
    VhiCard(backgroundColor = MaterialTheme.appColors.surface) {
        Row(
            modifier = Modifier.fillMaxWidth().then(Modifier.padding(AppDimens.dimenSlot6)),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            AppImage(DrawableRes2.ic_bc_calendar)
            RowSpacer.rowSpacer4(this)

            Column {
                // The title text and test tag are the same in both branches; only the font weight
                // changes, bold when history can be viewed and regular otherwise.
                if (showViewHistory) {
                    TextBody1Neutral80.boldResource(
                        StringIds.common_appointments_empty_title,
                        Modifier.setTestTag(StringIds.test_tag_ohs_no_upcoming_appointments),
                    )
                } else {
                    TextBody1Neutral80.regularResource(
                        StringIds.common_appointments_empty_title,
                        Modifier.setTestTag(StringIds.test_tag_ohs_no_upcoming_appointments),
                    )
                }

                // The description appears only when the header also shows the view-history button,
                // so it is never shown without that button.
                if (showViewHistory) {
                    ColumnSpacer.spacer1(this)
                    TextBody2Neutral80.body2Neutral80Regular(
                        StringIds.common_appointments_empty_description,
                        Modifier.setTestTag(StringIds.test_tag_ohs_select_view_history_to_view_past),
                    )
                }
            }
        }
    }
}

@Composable
fun OnlineAppointmentsErrorCard(errorCode: String, onRetry: () -> Unit = {}) {
    VhiCard(backgroundColor = MaterialTheme.appColors.surface) {
        // The modifier, onRetry and errorCode are passed by position, so their order must match
        // ErrorView's parameter order.
        ErrorView(
            Modifier
                .padding(horizontal = AppDimens.dimenSlot6)
                .padding(top = AppDimens.dimenSlot6, bottom = AppDimens.dimenSlot8),
            onRetry,
            errorCode,
        )
    }
}

@Composable
fun OnlineAppointmentsView(
    modifier: Modifier = Modifier,
    state: AppointmentsState,
    showViewHistory: Boolean = true,
    onEdit: (OnlineAppointment) -> Unit = {},
    onWaitingRoom: (OnlineAppointment) -> Unit = {},
    onCancel: (OnlineAppointment) -> Unit = {},
    onRetry: () -> Unit = {},
    onViewHistory: () -> Unit = {},
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            TextH6Primary.textH6PrimaryFromResource(
                StringIds.common_appointments_title,
                Modifier.setTestTag(StringIds.test_tag_ohs_appointments),
            )
            if (showViewHistory) {
                // The weighted spacer takes up all the free width in the Row and pushes the
                // view-history button to the end edge.
                Spacer(modifier = Modifier.weight(1f))

                // clickable comes before padding in the chain, so the padded area around the label
                // also reacts to taps.
                TextButtonSecondaryResource(
                    StringIds.common_view_history,
                    Modifier
                        .clickable(onClick = onViewHistory)
                        .padding(AppDimens.dimenSlot6)
                        .setTestTag(StringIds.test_tag_ohs_view_history),
                )
            }
        }

        ColumnSpacer.spacer4(this)

        when (state) {
            AppointmentsState.Loading -> AppointmentsLoadingView()

            AppointmentsState.Empty -> OnlineAppointmentsEmptyView(showViewHistory)

            is AppointmentsState.Error -> OnlineAppointmentsErrorCard(errorCode = state.errorCode, onRetry = onRetry)

            is AppointmentsState.Loaded -> state.appointments.forEachIndexed { index, appointment ->
                OnlineAppointmentCard(appointment, index, state.reminderText, onEdit, onWaitingRoom, onCancel)

                // Spacers go only between cards, never after the last one. For example, with three
                // appointments a spacer follows index 0 and index 1 only. A Loaded state with an
                // empty list draws nothing under the header.
                if (index != state.appointments.lastIndex) {
                    ColumnSpacer.spacer4(this)
                }
            }
        }
    }
}

@Composable
internal fun OnlineAppointmentCard(
    appointment: OnlineAppointment,
    index: Int,
    @StringRes reminderTextRes: Int,
    onEdit: (OnlineAppointment) -> Unit = {},
    onWaitingRoom: (OnlineAppointment) -> Unit = {},
    onCancel: (OnlineAppointment) -> Unit,
) {
    VhiCard {
        Column(
            modifier = Modifier
                .background(MaterialTheme.appColors.background)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                AppImage(
                    DrawableRes2.ic_clock_primary,
                    Modifier
                        .padding(start = AppDimens.dimenSlot6)
                        .then(Modifier.setTestTag(StringIds.test_tag_ohs_appointment_item_icon, index)),
                    contentDescription =
                        stringResource(StringIds.common_announcement_image_content_description),
                )
                // A narrow gap between the clock icon and the formatted time, which only the
                // icon's start padding otherwise spaces from the card edge.
                RowSpacer.rowSpacer1(this)
                TextCaptionNeutral80.regular(
                    appointment.getFormattedAppointmentTime(),
                    Modifier.then(
                        Modifier.setTestTag(
                            StringIds.test_tag_ohs_appointment_item_date,
                            index,
                        ),
                    ),
                )
                // The weighted spacer pushes the Edit button to the end of the row, whatever the
                // width of the time text.
                Spacer(Modifier.weight(1f))
                SecondaryTextButton(
                    text = stringResource(StringIds.common_appointment_card_button_edit),
                    onClick = { onEdit(appointment) },
                    modifier = Modifier.then(
                        Modifier.setTestTag(
                            StringIds.test_tag_ohs_appointment_item_edit,
                            index,
                        ),
                    ),
                )
            }

            OnlineAppointmentDetailsTextView(appointment, index)

            // The cancel section shows only while isAppointmentOverTimeLimit returns true. It
            // animates in and out when that result changes between recompositions.
            AnimatedVisibility(visible = appointment.isAppointmentOverTimeLimit()) {
                Column {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = AppDimens.dimenSlot6),
                        color = MaterialTheme.appColors.surface,
                    )

                    TextButtonError(
                        stringResource(StringIds.common_appointment_button_cancel_appointment),
                        Modifier
                            .clickable { onCancel(appointment) }
                            .padding(vertical = AppDimens.dimenSlot6)
                            .fillMaxWidth()
                            .setTestTag(StringIds.test_tag_ohs_appointment_item_cancel, index),
                        TextAlign.Center,
                    )
                }
            }

            // This check is separate from the cancel check above, so one card can show both
            // sections, one of them, or neither.
            AnimatedVisibility(visible = appointment.isUpcomingAppointmentAvailable()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = AppDimens.dimenSlot6,
                            end = AppDimens.dimenSlot6,
                            bottom = AppDimens.dimenSlot6,
                        ),
                ) {
                    TextBody2Neutral80.body2Neutral80Regular(
                        reminderTextRes,
                        Modifier.setTestTag(StringIds.test_tag_ohs_appointment_item_reminder, index),
                    )
                    // Tapping the button hands this card's appointment to onWaitingRoom. The top
                    // padding separates it from the reminder text above.
                    ContainedButton(
                        onClick = { onWaitingRoom(appointment) },
                        modifier = Modifier
                            .padding(top = AppDimens.dimenSlot6)
                            .setTestTag(
                                StringIds.test_tag_ohs_appointment_item_move_to_waiting,
                                index,
                            ),
                        StringIds.common_appointment_button_move_to_waiting_room,
                    )
                }
            }
        }
    }
}

@Composable
internal fun OnlineAppointmentDetailsTextView(appointment: OnlineAppointment, index: Int) {
    // stringResource can be called inside this builder lambda because buildAnnotatedString is
    // inline, so the lambda runs in the surrounding composable.
    val annotatedString = buildAnnotatedString {
        AppendStyledText(appointment.patient)

        // Spaces are added on both sides of the localized phrase, so the resource text must not
        // carry its own leading or trailing spaces, or the sentence gets doubled gaps.
        append(" ")
        append(stringResource(StringIds.common_appointment_card_to_see))
        append(" ")

        AppendStyledText(appointment.clinician)
    }

    // Uses the same start, end and bottom padding as the waiting-room section, so the text lines
    // up with the other card content.
    TextBody2Neutral80.body2Neutral80RegularAnnotated(
        annotatedString,
        Modifier
            .padding(
                start = AppDimens.dimenSlot6,
                end = AppDimens.dimenSlot6,
                bottom = AppDimens.dimenSlot6,
            )
            .setTestTag(StringIds.test_tag_ohs_appointment_item_description, index),
    )
}
