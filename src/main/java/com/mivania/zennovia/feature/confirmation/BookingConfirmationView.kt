/*
 * Hosts the booking confirmation screen. It loads data for the ticket id from the navigation
 * arguments, renders the view model's state through a composable, and wires each callback to a
 * view model handler. Navigation events emitted by the view model come back here and become router
 * calls.
 */
package com.mivania.zennovia.feature.confirmation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.booking4.BookingCalendarNavigator
import app.booking4.BookingConfirmationViewArgs
import app.common.observeAsState
import app.feature3.BaseFeature

class BookingConfirmationView : BaseFeature("WHBookingConfirmation") {

    /**
     * Must be assigned before any navigation event is observed, otherwise accessing it throws.
     */
    lateinit var router: BookingCalendarNavigator

    private val navArgs: BookingConfirmationViewArgs by navArgs()

    private val viewModel by viewModels<BookingConfirmationViewModel> {
        factory
    }

    @Composable
    override fun RootView() {
        BookingConfirmationComposeView(
            vmState = viewStateOf(viewModel.observeAsState()),
            onBack = viewModel::onToolbarCloseClick,
            onCardClick = viewModel::onAddToCalendarClick,
            onAllDone = viewModel::onAllDoneClick,
            onCancelAppointment = viewModel::onCancelAppointmentClick
        )
    }

    override fun loadInitialData() {
        super.loadInitialData()
        // Starts loading; until it succeeds the state stays Loading.
        viewModel.loadBookingData(navArgs.ticketId)
    }

    override fun observeLiveData() {
        // The cast throws if another NavEvent type is emitted, and the when is exhaustive over the
        // sealed class, so a new subtype needs a branch here.
        viewModel.navEventsLiveData.observe(this) { event -> when(val navEvent = event as BookingConfirmationNavEvent) {
            // Closing the toolbar and tapping All done both leave the screen the same way.
            BookingConfirmationNavEvent.NavigateBack, BookingConfirmationNavEvent.NavigateToDashboard -> {
                router.navigateBackOrFinish()
            }
            is BookingConfirmationNavEvent.NavigateToCalendar -> {
                router.addEventToCalendar(navEvent.start, navEvent.end)
            }
            is BookingConfirmationNavEvent.CancelAppointment -> {
                // Passes the same ticket id and carousel flag received in the navigation
                // arguments.
                router.navigateToBookingConfirmation(navArgs.ticketId, navArgs.fromCarousel)
            }
        }}
    }

    companion object {
        /**
         * Throws if the observed value is null or not a BookingConfirmationViewState.
         */
        fun viewStateOf(state: State<*>) =
            state.value as BookingConfirmationViewState
    }

}
