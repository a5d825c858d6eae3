package com.mivania.zennovia.feature.cancelLoading.bookedAppointment

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.components.CancelBookedApptToolbar
import app.di.fragment.CancelBookingEvent
import app.di.fragment.CancelBookingNavigator
import app.di.fragment.CancelBookingViewModel
import app.feature3.BaseFeature
import app.resources3.StringIds
import appointment.cancel.CancelBookedApptViewArgs
import javax.inject.Inject

class WHCancelBookedApptLoadingView:BaseFeature("WHBookingCancelDialog") {

    internal val viewModel: CancelBookingViewModel by viewModels { factory }
    @Inject internal lateinit var router: CancelBookingNavigator
    private val navArgs: CancelBookedApptViewArgs by navArgs()

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        CancelBookedApptToolbar(
            viewState = viewState,
            title = StringIds.wh_ca_booked_appt_loading_toolbar_title,
            onNavigationClicked = viewModel::dismiss,
            onCancelClicked = ::cancelBooking)
    }

    override fun observeLiveData() {
        // Every event must be a CancelBookingEvent, or the cast throws
        // ClassCastException. When finished, an entry from the carousel goes to the dashboard
        // instead of back.
        viewModel.navEventsLiveData.observe(this) { event ->
            when(event as CancelBookingEvent) {
                is CancelBookingEvent.CancelEvent -> router.navigateBackOrFinish()
                is CancelBookingEvent.FinishedEvent -> if (navArgs.fromCarousel) router.navigateToDashboard() else router.navigateBack()
            }
        }
    }

    /**
     * The cancellation request is sent as soon as the screen opens, with no confirmation step
     * here; once per screen, so a recreated view or fragment does not send it again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            cancelBooking()
        }
    }

    /**
     * The initial load and the toolbar's cancel action both call this, so each sends the same
     * ticketId.
     */
    private fun cancelBooking() {
        viewModel.cancelBooking(navArgs.ticketId)
    }
}
