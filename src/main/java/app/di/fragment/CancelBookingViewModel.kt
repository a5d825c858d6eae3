/*
 * Holds cancel-booking screen state and runs the cancellation through a launcher bound to
 * viewModelScope. Starting clears any shown error, and a failure stores the exception's error
 * code. Success sends a log request, then emits FinishedEvent for navigation, while dismiss emits
 * CancelEvent instead.
 */
package app.di.fragment

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.dratevo.CancelBookingRequest
import app.wh.booking.ConfirmWhAppointmentUseCase
import bookingstate.CancelBookingState
import bookingstate.ErrorState
import logging.SendLogInteractor
import logging.SendLogRequest

internal class CancelBookingViewModel(
    private val cancelBookingInteractor: ConfirmWhAppointmentUseCase,
    private val sendLogInteractor: SendLogInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<CancelBookingState>() {
    override fun createInitialState() = CancelBookingState()

    fun cancelBooking(bookingId: Int) {
        interactorRunner.launchSafely(scope = viewModelScope, block = {
            cancelBookingInteractor(CancelBookingRequest(bookingId))
        }, onError = { exception ->
            updateState {
                it.copy(error = ErrorState.Error(exception.errorCode))
            }
        }, onSuccess = {
            sendLog(99)
            sendNavEvent(CancelBookingEvent.FinishedEvent)
        }, onStart = {
            updateState {
                // Resets the error before each attempt, so a retry does not keep showing the
                // previous failure.
                it.copy(error = ErrorState.NoError)
            }
        })
    }

    /**
     * The outcome is not written to state: onSuccess is empty and no onError is given.
     */
    private fun sendLog(code: Int) {
        interactorRunner.launchSafely(scope = viewModelScope, block = {
            sendLogInteractor(SendLogRequest(code))
        }, onSuccess = {

        })
    }

    fun dismiss() {
        sendNavEvent(CancelBookingEvent.CancelEvent)
    }

}
