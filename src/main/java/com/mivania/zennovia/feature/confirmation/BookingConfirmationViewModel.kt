/*
 * Loads confirmation data for a booking and exposes it as state, starting at Loading and becoming
 * Success only in the onSuccess callback. User clicks are turned into navigation events that the
 * view observes and routes.
 */
package com.mivania.zennovia.feature.confirmation

import androidx.lifecycle.viewModelScope
import app.wh.booking.GetDataForBookingConfirmationInteractor
import app.booking5.BookingDateFormatter
import org.joda.time.DateTime
import app.factories.SafeLauncher
import app.common3.BaseViewModel

class BookingConfirmationViewModel(
    private val appointmentDateTimeMapper: BookingDateFormatter,
    private val getDataForBookingConfirmationInteractor: GetDataForBookingConfirmationInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<BookingConfirmationViewState>() {

    override fun createInitialState(): BookingConfirmationViewState {
        return BookingConfirmationViewState.Loading
    }

    /**
     * Runs the interactor in viewModelScope, so the work is cancelled when the view model is
     * cleared. On success it keeps a formatted start time for display plus the raw start and end
     * strings for the calendar.
     */
    fun loadBookingData(bookingId: Int) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDataForBookingConfirmationInteractor.withDispatcher(bookingId)
            },
            onSuccess = { data ->
                updateState {
                    BookingConfirmationViewState.Success(
                        personName = data.personName,
                        appointmentDate = appointmentDateTimeMapper.formatBookingDateTime(data.startDate),
                        startDate = data.startDate,
                        endDate = data.endDate
                    )
                }
            }
        )
    }

    fun onAddToCalendarClick() {
        // Does nothing while still Loading, so a tap before data arrives is ignored.
        withState {
            if (it is BookingConfirmationViewState.Success) {
                // Joda's DateTime(Object) parses the stored strings as ISO-8601, so an unparseable
                // string throws here.
                sendNavEvent(BookingConfirmationNavEvent.NavigateToCalendar(
                    start = DateTime(it.startDate).millis,
                    end = DateTime(it.endDate).millis
                ))
            }
        }
    }

    fun onAllDoneClick() {
        // The view treats this the same as NavigateBack.
        sendNavEvent(BookingConfirmationNavEvent.NavigateToDashboard)
    }

    fun onCancelAppointmentClick() {
        sendNavEvent(BookingConfirmationNavEvent.CancelAppointment)
    }

    fun onToolbarCloseClick() {
        sendNavEvent(BookingConfirmationNavEvent.NavigateBack)
    }
}
