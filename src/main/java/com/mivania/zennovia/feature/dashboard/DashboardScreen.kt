/*
 * Builds the dashboard from one DashboardViewState. The toolbar is always drawn, and then one body
 * is chosen: the error view, the loading placeholder, or the content. The content is a single
 * scrolling column with the service card, then Appointments, then BottomSection, then the terms
 * text. Appointments reads appointmentsState, and its error card receives onRequestCall as its
 * retry, the same callback the screen-level error view uses. BottomSection takes no callbacks and
 * only reads bottomSection, openingHours and fixed strings.
 */
package com.mivania.zennovia.feature.dashboard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.cards.AppCard
import app.cards.AppCardLoadingView as CardLoadingView
import app.components.ToolbarWithIconResource
import app.components.textbutton.TextButtonSecondaryResource
import app.resources3.StringIds
import app.spacers.ColumnSpacer
import app.theme.dimenSlot10
import app.theme.dimenSlot6
import app.ui.buttons.ContainedButton
import app.ui.feedback.textH6PrimaryFromResource
import app.ui.textbody2.TextBody2Neutral80Regular
import app.ui.textbody2.body2Neutral80Regular
import app.ui.theme.AppTheme
import app.ui.theme.getAppColors
import app.booking3.AppointmentsLoadingView
import app.booking3.OnlineAppointmentsEmptyView
import app.booking3.OnlineAppointmentsErrorCard
import app.resources3.DrawableRes2
import com.mivania.components.BookingBottomRowItem
import com.mivania.components.BookingBottomSectionState
import com.mivania.components.BookingBottomSectionView
import com.mivania.components.ErrorView
import dashboard.AppointmentViewState
import dashboard.DashboardComposableSingletons

/**
 * The women's health home: the service card with its book-now button, the member's upcoming
 * appointments, what the service treats and how it works, and the terms link. A failed config
 * load shows only the error, whose retry asks for the call again.
 */
@Composable
internal fun DashboardScreen(
    viewState: DashboardViewState,
    onToolbarBackClick: () -> Unit,
    onRequestCall: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onBookNowClick: () -> Unit,
    onAppointmentClick: (AppointmentViewState) -> Unit,
    onTermsClick: () -> Unit,
) {
    AppTheme {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.getAppColors().screenBackground),
        ) {
            ToolbarWithIconResource(StringIds.wh_home_toolbar_title, onBackClick = onToolbarBackClick)
            // Read once into a local, so the null check in the first branch applies to the same
            // value that is passed on as errorCode.
            val error = viewState.error
            // Branch order sets precedence: when error is "E1" and loading is also true, only the
            // ErrorView is shown.
            when {
                error != null -> ErrorView(
                    modifier = Modifier.padding(top = dimenSlot10),
                    onClick = onRequestCall,
                    errorCode = error,
                )
                // While loading, only a card placeholder is drawn; the appointments and the bottom
                // sections wait for the content branch.
                viewState.loading -> Column(Modifier.padding(dimenSlot6)) { CardLoadingView() }
                else -> Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = dimenSlot6),
                ) {
                    // A blank banner, even one made only of spaces, drops both the text and its
                    // spacer, so the card starts one spacer below the toolbar.
                    if (viewState.announcementBanner.isNotBlank()) {
                        ColumnSpacer.spacer4(this)
                        TextBody2Neutral80Regular(viewState.announcementBanner)
                    }
                    ColumnSpacer.spacer4(this)
                    AppCard {
                        Column(Modifier.padding(dimenSlot6)) {
                            textH6PrimaryFromResource(StringIds.wh_home_card_title)
                            ColumnSpacer.spacer2(this)
                            body2Neutral80Regular(StringIds.wh_home_card_content_title)
                            ColumnSpacer.spacer2(this)
                            TextBody2Neutral80Regular(viewState.cardDescription)
                            ColumnSpacer.spacer4(this)
                            // When isEnabled is false the button stays visible but cannot be
                            // tapped.
                            ContainedButton(
                                onClick = onBookNowClick,
                                modifier = Modifier.fillMaxWidth(),
                                textId = StringIds.common_book_now,
                                enabled = viewState.isEnabled,
                            )
                        }
                    }
                    ColumnSpacer.spacer6(this)
                    // The appointments error card retries through onRequestCall, so that retry
                    // runs the same callback as the full-screen error.
                    Appointments(viewState, onRequestCall, onViewHistoryClick, onAppointmentClick)
                    BottomSection(viewState)
                    ColumnSpacer.spacer6(this)
                    // The three resource strings are joined with single spaces into one text, and
                    // the whole text is clickable, not just one part of it.
                    TextBody2Neutral80Regular(
                        stringResource(StringIds.wh_home_terms_pt1) + " " +
                            stringResource(StringIds.wh_home_terms_pt2) + " " +
                            stringResource(StringIds.wh_home_terms_pt3),
                        Modifier.clickable(onClick = onTermsClick),
                    )
                    ColumnSpacer.spacer8(this)
                }
            }
        }
    }
}

/**
 * Draws a header row with the title and a history button, then a body chosen by appointmentsState:
 * a loader, an empty card, an error card, or one card per appointment.
 */
@Composable
private fun Appointments(
    viewState: DashboardViewState,
    onRetry: () -> Unit,
    onViewHistoryClick: () -> Unit,
    onAppointmentClick: (AppointmentViewState) -> Unit,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            textH6PrimaryFromResource(StringIds.common_appointments_title)
            // The weighted spacer takes all the free width, which pushes the history button to the
            // right end of the row.
            Spacer(Modifier.weight(1f))
            // Because clickable comes before padding, the padded area is also part of the tap
            // target.
            TextButtonSecondaryResource(
                StringIds.wh_home_btn_view_history,
                Modifier.clickable(onClick = onViewHistoryClick).padding(dimenSlot6),
            )
        }
        ColumnSpacer.spacer4(this)
        // Binding the state to a val lets the ErrorState and LoadedState branches read their own
        // properties through smart casts.
        when (val appointments = viewState.appointmentsState) {
            DashboardState.LoadingState -> AppointmentsLoadingView()
            // The header above always offers history, so the empty card adds its description.
            DashboardState.EmptyState -> OnlineAppointmentsEmptyView(showViewHistory = true)
            is DashboardState.ErrorState -> OnlineAppointmentsErrorCard(errorCode = appointments.errorMessage, onRetry = onRetry)
            is DashboardState.LoadedState -> appointments.appointments.forEach { appointment ->
                AppCard(Modifier.clickable { onAppointmentClick(appointment) }) {
                    Column(Modifier.padding(dimenSlot6)) {
                        TextBody2Neutral80Regular(appointment.formatAppointmentTime())
                        ColumnSpacer.spacer1(this)
                        // Each card line reads as the call type, the "for" string and the patient
                        // name, with a space between each part.
                        TextBody2Neutral80Regular(
                            "${viewState.callType} ${stringResource(StringIds.wh_home_for)} ${appointment.patientName}"
                        )
                        ColumnSpacer.spacer1(this)
                        // The duration comes from a fixed resource, so every appointment card
                        // shows the same duration text.
                        body2Neutral80Regular(StringIds.wh_home_duration_time)
                    }
                    DashboardComposableSingletons.reminderLambda(this)
                }
                // A spacer follows every card, including the last one, before the bottom section.
                ColumnSpacer.spacer4(this)
            }
        }
    }
}

/**
 * Stacks the bottom sections in a fixed order: what is treated, what is not treated, what the
 * service does, how it works, the consultations, the opening hours and the note.
 */
@Composable
private fun BottomSection(viewState: DashboardViewState) {
    val bottom = viewState.bottomSection
    Column(verticalArrangement = Arrangement.Top) {
        // Each treated condition is a row with a tick, under the section's title.
        BookingBottomSectionView(
            state = BookingBottomSectionState(
                title = stringResource(StringIds.wh_home_what_we_treat_title),
                items = bottom.whatWeTreatItems.map { BookingBottomRowItem(DrawableRes2.ic_tick_circled_secondary, it) },
            ),
        )
        // The config may leave out the list: then the heading is left out too.
        bottom.whatWeDontTreat?.let { items ->
            ColumnSpacer.spacer6(this)
            // The heading shows whenever the list is not null, so an empty list still shows the
            // heading with no rows under it.
            textH6PrimaryFromResource(StringIds.wh_home_what_we_dont_treat_title)
            items.forEach {
                // Each item gets its own spacer before it, so the first item is also set off from
                // the heading.
                ColumnSpacer.spacer1(this)
                TextBody2Neutral80Regular(it)
            }
        }
        // What the service does, then how registering works: a blank title leaves the second
        // section to its subtitle and copy.
        BookingBottomSectionView(
            state = BookingBottomSectionState(
                title = stringResource(StringIds.wh_home_bottom_section_title),
                message = bottom.whatWeDoCopy,
            ),
        )
        BookingBottomSectionView(
            state = BookingBottomSectionState(
                subTitle = stringResource(StringIds.wh_home_bottom_section_how_it_works_subtitle),
                message = bottom.registrationProcess,
            ),
        )
        ColumnSpacer.spacer4(this)
        body2Neutral80Regular(StringIds.wh_home_bottom_section_your_consultations)
        // The four consultation slots are fixed, and blank ones are dropped. For example "a", "",
        // " ", "d" gives two rows. The heading above is shown even when all four slots are blank.
        listOf(bottom.yourConsultation1, bottom.yourConsultation2, bottom.yourConsultation3, bottom.yourConsultation4)
            .filter { it.isNotBlank() }
            .forEach {
                ColumnSpacer.spacer2(this)
                TextBody2Neutral80Regular(it)
            }
        // The opening hours and their spacer are drawn only when the text is not blank.
        if (viewState.openingHours.isNotBlank()) {
            ColumnSpacer.spacer4(this)
            TextBody2Neutral80Regular(viewState.openingHours)
        }
        ColumnSpacer.spacer4(this)
        // The note is always the last item, whatever the config holds.
        body2Neutral80Regular(StringIds.wh_home_note)
    }
}
