/*
 * Drives the final booking step. The screen state holds the chosen slot request and the terms
 * flags, and bookSlot sends a request through the booking use case with SafeLauncher on
 * viewModelScope. A thrown exception, an Error result and a Success result each lead to some mix
 * of a log code, a navigation effect and a BookingUiState. A final step then sets Completed unless
 * an error state is already set.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.booking5.BookingDateFormatter
import app.usecase2.execute
import app.wh.booking.BookWhAppointmentSlotUseCase
import app.dratevo.BookSlotRequest
import app.dratevo.BookingResult
import ie.mivania.commonDomain.exceptions.NoInternetConnectionException
import ie.mivania.zennovia.domain.exceptions.WhBookSlotTakenException
import logging.SendLogInteractor
import logging.SendLogRequest

/**
 * Log code sent when a booking call fails; on the exception path it is sent only when the device
 * is not offline.
 */
private const val LOG_API_CALL_FAILED = 121
/**
 * Log code sent when a booking returns Success, just before navigating to the confirmation screen.
 */
private const val LOG_BOOKING_COMPLETED = 98

internal class BookingStep4ViewModel(
    private val whCompleteBookingInteractor: BookWhAppointmentSlotUseCase,
    private val appointmentDateTimeMapper: BookingDateFormatter,
    private val sendLogInteractor: SendLogInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<Step4ViewState>() {

    override fun createInitialState(): Step4ViewState {
        return Step4ViewState()
    }

    /**
     * Callers pass the request explicitly; this method does not read bookSlotRequest from state.
     */
    fun bookSlot(slotRequest: BookSlotRequest) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                whCompleteBookingInteractor.execute(slotRequest)
            },
            onError = { exception ->
                when (exception) {
                    is WhBookSlotTakenException -> sendNavEvent(Step4Effect.BookingSlotTaken)
                    else -> {
                        // No log is sent when the device is offline
                        if (exception != NoInternetConnectionException) {
                            submitLog(LOG_API_CALL_FAILED)
                        }
                        // Every exception other than a taken slot becomes SubmissionError with
                        // that exception's errorCode, and onFinally leaves it in place.
                        postUpdateState {
                            copy(uiState = BookingUiState.SubmissionError(exception.errorCode))
                        }
                    }
                }
            },
            onSuccess = { bookingResult ->
                when (bookingResult) {
                    is BookingResult.Error -> {
                        // An Error result sends the failure log, raises ShowGenericError and
                        // stores both the error code and the web form URL in ApiFailureError.
                        submitLog(LOG_API_CALL_FAILED)
                        sendNavEvent(Step4Effect.ShowGenericError)
                        updateState {
                            copy(
                                uiState = BookingUiState.ApiFailureError(
                                    errorCode = bookingResult.errorCode,
                                    webFormUrl = bookingResult.webFormUrl
                                )
                            )
                        }
                    }

                    is BookingResult.Success -> {
                        submitLog(LOG_BOOKING_COMPLETED)
                        postNavEvent(Step4Effect.NavigateToBookingConfirmation(bookingResult))
                    }
                }
            },
            onFinally = {
                updateState {
                    // Both error states are kept as they are; any other outcome, including Success
                    // and a taken slot, ends as Completed.
                    if (uiState is BookingUiState.SubmissionError || uiState is BookingUiState.ApiFailureError) this
                    else copy(uiState = BookingUiState.Completed)
                }
            }
        )
    }

    fun navigateToBrowser(url: String) {
        sendNavEvent(Step4Effect.NavigateToBrowser(url))
    }

    /**
     * Always sends menuItemId 0, whereas cancelAppointmentWithId forwards the caller's id.
     */
    fun cancelAppointment() =
        sendNavEvent(
            Step4Effect.CancelAppointment(menuItemId = 0)
        )

    /**
     * Branches on the isAccepted argument, not on the stored hasAcceptedTermsAndConditions flag;
     * false opens the terms dialog instead of booking.
     */
    fun confirmTermsAndConditions(isAccepted: Boolean, slotRequest: BookSlotRequest) {
        withState {
            if (isAccepted) {
                bookSlot(slotRequest)
            } else {
                updateState { copy(showAcceptTAndCDialog = true) }
            }
        }
    }

    fun dismissTermsDialog() =
        updateState { copy(showAcceptTAndCDialog = false) }

    fun cancelAppointmentWithId(menuItemId: Int) {
        sendNavEvent(
            Step4Effect.CancelAppointment(menuItemId = menuItemId)
        )
    }

    fun setTermsAccepted(isAccepted: Boolean) {
        updateState { copy(hasAcceptedTermsAndConditions = isAccepted) }

    }

    fun navigateToHome() {
        sendNavEvent(Step4Effect.NavigateToHome)
    }

    fun navigateBack() {
        sendNavEvent(Step4Effect.NavigateBack)
    }

    /**
     * Stores the request together with its slotDate already formatted for the info bar.
     */
    fun setBookSlotRequest(bookSlotRequest: BookSlotRequest) {
        updateState {
            copy(bookSlotRequest = bookSlotRequest,
                infoBarDisplayTime = appointmentDateTimeMapper.formatBookingDateTime(bookSlotRequest.slotDate)
            )
        }
    }

    /**
     * Runs the log call in its own launch with an empty onSuccess, so its result never changes the
     * screen state.
     */
    private fun submitLog(logCode: Int) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { sendLogInteractor.execute(SendLogRequest(logCode)) },
            onSuccess = {}
        )
    }
}
