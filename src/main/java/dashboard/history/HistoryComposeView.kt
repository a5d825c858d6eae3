/*
 * Renders the appointment history screen in Compose: a toolbar with a back action above a body
 * chosen from vmState.appointmentsState. An error state shows an error view wired to onRetry, a
 * loaded state shows a scrolling list of a header and one card per appointment, a loading state
 * shows the header with placeholder cards, and an empty state shows an image with explanatory
 * text. Each card combines the appointment's formatted time, the screen-wide callType and the
 * patient's name. The private helpers hold no state; everything they draw comes from their
 * arguments or from string and drawable resources.
 */
package dashboard.history

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import app.cards.AppCard
import app.cards.AppCardLoadingView as CardLoadingView
import com.mivania.components.ErrorView
import app.components.ToolbarWithIconResource
import app.image.AppImage
import app.resources3.DrawableRes2
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.spacers.RowSpacer
import app.text.body1.TextBody1Neutral80.boldResource
import app.text.body1.TextBody1Neutral80.regularResource
import app.theme.dimenSlot10
import app.theme.dimenSlot4
import app.theme.dimenSlot6
import app.theme.dimenSlot8
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.text.AppendStyledText
import app.ui.text2.regular
import app.ui.textbody2.body2Neutral80Regular
import app.ui.textbody2.body2Neutral80RegularAnnotated
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import com.mivania.zennovia.feature.dashboard.DashboardState
import dashboard.AppointmentViewState

/**
 * Shown for the empty state: an image centred above a bold title and a centre-aligned description,
 * with vertical padding around the whole group.
 */
@Composable
private fun AppointmentHistoryEmptyView() {
    Column(
        modifier = Modifier.padding(vertical = dimenSlot8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppImage(DrawableRes2.ic_appointment_history_ohs)
        boldResource(
            StringIds.ohs_ah_no_past_appointments,
            Modifier.padding(vertical = dimenSlot6)
        )
        regularResource(
            stringRes = StringIds.ohs_ah_no_appointments_description,
            modifier = Modifier.padding(dimenSlot4),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
private fun HeaderView(columnScope: ColumnScope) {
    // Running inside the caller's ColumnScope lets the ColumnSpacer helpers, which take a
    // ColumnScope receiver, add their gaps to the caller's column.
    with(columnScope) {
        ColumnSpacer.spacer8(this)
        textH6PrimaryFromResource(StringIds.wh_history_title)
        ColumnSpacer.spacer4(this)
        regularResource(stringRes = StringIds.wh_history_description)
        ColumnSpacer.spacer8(this)
    }
}

/**
 * callType is passed in rather than read from appointmentViewState, so every card on the screen
 * shows the same call type.
 */
@Composable
private fun HistoryAppointmentCard(appointmentViewState: AppointmentViewState, callType: String) {
    AppCard {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.getAppColors().cardBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Start and top padding of dimenSlot6 match the time text's top padding, so the
                // icon and the time line up at the top.
                Icon(
                    imageVector = Icons.Default.AccessTime,
                    contentDescription = stringResource(StringIds.common_announcement_image_content_description),
                    modifier = Modifier
                        .padding(
                            start = dimenSlot6,
                            top = dimenSlot6
                        )
                        .size(dimenSlot6),
                    tint = MaterialTheme.getAppColors().iconTint
                )
                // Keeps the icon and the time text apart in the row.
                RowSpacer.rowSpacer1(this)
                regular(
                    appointmentViewState.formatAppointmentTime(),
                    Modifier.padding(
                        top = dimenSlot6
                    )
                )
            }
            ColumnSpacer.spacer4(this)
            // The parts are built as one annotated string so the call type and patient name can be
            // styled differently from the joining text.
            body2Neutral80RegularAnnotated(
                buildAnnotatedString {
                    AppendStyledText(
                        callType
                    )
                    // Spaces on both sides of the resource text keep it from running into callType
                    // and patientName.
                    append(" ${stringResource(StringIds.wh_home_for)} ")
                    AppendStyledText(appointmentViewState.patientName)
                },
                Modifier.padding(
                    start = dimenSlot6,
                    end = dimenSlot6,
                    bottom = dimenSlot6
                )
            )
            // This line comes from a fixed string resource, not from appointmentViewState, so it
            // reads the same on every card.
            body2Neutral80Regular(
                textResId = StringIds.wh_history_home_duration_time,
                Modifier.padding(
                    start = dimenSlot6,
                    end = dimenSlot6,
                    bottom = dimenSlot6
                )
            )
        }
    }
}

/**
 * Both callbacks default to no-ops, so a caller may leave out either one.
 */
@Composable
internal fun HistoryComposeView(
    vmState: HistoryViewState,
    onBackClick: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().screenBackground),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar sits outside the inner padded column, so it spans the full width while
            // the content below is inset by dimenSlot6.
            ToolbarWithIconResource(StringIds.wh_history_title, onBackClick = onBackClick)
            Column(
                modifier = Modifier.padding(horizontal = dimenSlot6),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Reading vmState.appointmentsState again inside each branch relies on the smart
                // cast from the is check. Any state not matched here falls to the empty else
                // branch and leaves only the toolbar.
                when (vmState.appointmentsState) {
                    is DashboardState.ErrorState -> ErrorView(
                        onClick = onRetry,
                        modifier = Modifier.padding(top = dimenSlot10),
                        errorCode = vmState.appointmentsState.errorMessage
                    )
                    is DashboardState.LoadedState -> {
                        // Only the loaded state uses a lazy list, so long histories scroll. The
                        // header is its first item, so it scrolls away with the cards.
                        LazyColumn {
                            // HeaderView and the spacers take the outer padded Column's scope
                            // explicitly, because the lazy item scope is not a ColumnScope.
                            item { HeaderView(this@Column) }
                            items(vmState.appointmentsState.appointments) {
                                HistoryAppointmentCard(it, vmState.callType)
                                ColumnSpacer.spacer4(this@Column)
                            }
                        }
                    }
                    // The range 0..2 is inclusive, so three placeholder cards are drawn, each
                    // followed by a spacer, under a static header.
                    DashboardState.LoadingState -> {
                        HeaderView(this@Column)
                        // Placeholder cards while the history loads
                        for (i in 0..2) {
                            CardLoadingView()
                            ColumnSpacer.spacer4(this@Column)
                        }
                    }
                    // The empty state replaces the header as well as the list.
                    DashboardState.EmptyState -> {
                        AppointmentHistoryEmptyView()
                    }
                    else -> {}
                }
            }
        }
    }
}
