/*
 * Runs the third booking step: it loads the bookable slots, builds the date-calendar and
 * time-accordion view states from them, and turns user actions into state changes or navigation
 * events. Every state change goes through postUpdate, which passes a transform of the current
 * Step3ViewState to the base class. One-off navigation goes through postEvent. Loading must
 * succeed before selectDay or refreshDateState is called, because both read the stored slots.
 * Background work runs through the SafeLauncher short form, and its loading and error callbacks
 * are reported as uiState values.
 */
package com.mivania.zennovia.feature.bookingSteps.step3

import androidx.lifecycle.viewModelScope
import app.dratevo.AppointmentBookingSlots
import app.zennovia.BookingStep3Args
import app.booking2.BookingSlotsLoader
import app.booking2.BookingSlotsResult.BookingSlotsFailure
import app.booking2.BookingSlotsResult.BookingSlotsFailure.DefaultFailure
import app.booking2.BookingSlotsResult.BookingSlotsFailure.WebformUrlFailure
import app.booking2.BookingSlotsResult.BookingSlotsSuccess
import app.factories.SafeLauncher
import app.booking.slots.BookingSlotMapper
import app.booking.slots.TimeViewStateBuilder
import logging.SendLogInteractor
import logging.SendLogRequest
import app.timeslot.DayOfMonth
import app.timeslot.WHTimeSlot
import app.common3.BaseViewModel
import java.util.Calendar
import app.common3.NavEvent
import ie.mivania.commonDomain.exceptions.BaseException
import kotlinx.coroutines.CoroutineScope

// The runner is called here in its short form; it is SafeLauncher.launchSafely.
private operator fun <T> SafeLauncher.invoke(scope: CoroutineScope, block: suspend () -> T, success: suspend (T) -> Unit = {},
    error: (BaseException) -> Unit = {}, loading: suspend () -> Unit = {}) = launchSafely(scope, block, error, success, loading)

class BookingStep3ViewModel(
    private val whGetDataForStep3Interactor: BookingSlotsLoader,
    private val dateViewStateMapper: BookingSlotMapper,
    private val timeViewStateMapper: TimeViewStateBuilder,
    private val sendLogInteractor: SendLogInteractor,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<Step3ViewState>() {

    override fun createInitialState() = Step3ViewState()

    private fun postEvent(event: NavEvent) = postNavEvent(event)

    private fun postUpdate(update: (Step3ViewState) -> Step3ViewState) = postUpdateState { update(it) }

    fun cancelAppointment(slotId: Int) = postEvent(Step3Action.CancelAppointment(slotId))

    fun resetUiState() = clearUiState()

    // Posts Back first and then stores CustomError, so the error and its form URL stay in state
    // for the screen to show.
    fun showErrorDialog(error: String, formUrl: String) {
        postEvent(Step3Action.Back)
        postUpdate { it.copy(uiState = Step3Error.CustomError(error, formUrl)) }
    }

    fun loadData(args: BookingStep3Args) = loadStep3Data(args)

    // Does nothing when no time slot is selected. Otherwise it passes the selected slot's start,
    // end and staff id on to the review step.
    fun navigateToReviewTerms() = withState {
        it.timeSlotAccordionState.selectedTimeSlot?.run {
            postEvent(Step3Action.NavigateToReviewTerms(slotDateTime, slotEndTime, staffId))
        }
    }

    // Slot id 0 is used here as the reset value, while cancelAppointment passes a real slot id.
    fun resetSelection() = postEvent(Step3Action.CancelAppointment(0))

    // Runs and forgets: the result is ignored, and the runner's default error callback drops any
    // failure.
    fun sendLog() {
        interactorRunner(
            scope = viewModelScope,
            // 104 is the event code of this log entry
            block = { sendLogInteractor(SendLogRequest(104)) },
            success = {}
        )
    }

    // Rebuilds the date view with isExpanded set to the opposite of the current value. Throws if
    // called before a successful load, because the slots are still null then.
    fun refreshDateState() = postUpdate {
        val slots = it.appointmentBookingSlots!!
        it.copy(
            dateCalenderViewState = dateViewStateMapper.buildDateViewState(
                bookingSlotData = slots,
                isExpandedOverride = !it.dateCalenderViewState.isExpanded
            )
        )
    }

    fun onContinue() = postEvent(Step3Action.Dismiss)

    // The time accordion is rebuilt from the newly selected day, so selecting a day replaces the
    // previous time-slot list. The same loaded-slots precondition applies.
    fun selectDay(dayOfMonth: DayOfMonth) = postUpdate {
        val slots = it.appointmentBookingSlots!!
        val dayState = it.dateCalenderViewState.copy(selectedDay = dayOfMonth)
        val timeState = timeViewStateMapper.buildTimeViewState(
            dateViewState = dayState,
            timeGrouping = slots.timeGrouping
        )
        it.copy(dateCalenderViewState = dayState, timeSlotAccordionState = timeState)
    }

    fun selectTimeSlot(timeSlot: WHTimeSlot) = postUpdate {
        it.copy(timeSlotAccordionState = it.timeSlotAccordionState.copy(selectedTimeSlot = timeSlot))
    }

    // Moves the calendar to the previous week that has availability.
    fun toggleDateAccordion() = postUpdate {
        it.copy(dateCalenderViewState = it.dateCalenderViewState.copy(currentWeek = it.dateCalenderViewState.findPreviousAvailableWeek()))
    }

    // Moves the calendar to the next week that has availability.
    fun toggleTimeAccordion() = postUpdate {
        it.copy(dateCalenderViewState = it.dateCalenderViewState.copy(currentWeek = it.dateCalenderViewState.findNextAvailableWeek()))
    }

    fun clearUiState() = postUpdate {
        it.copy(uiState = Step3Error.Retry)
    }

    fun openUrl(url: String) = postEvent(Step3Action.NavigateToBrowser(url))

    // Slots are requested from the current device time in milliseconds. While the request runs,
    // uiState is Fallback.
    private fun loadStep3Data(args: BookingStep3Args) = interactorRunner(
        scope = viewModelScope,
        block = {
            whGetDataForStep3Interactor(Calendar.getInstance().timeInMillis)
        },
        success = {
            when (it) {
                is BookingSlotsSuccess -> {
                    val slots: AppointmentBookingSlots = it.slots
                    val dateState = dateViewStateMapper.buildDateViewState(slots)
                    val timeState = timeViewStateMapper.buildTimeViewState(
                        dateViewState = dateState,
                        timeGrouping = it.slots.timeGrouping
                    )
                    // An empty calendar both triggers log 104 and sets uiState to Cancelled.
                    // Otherwise uiState is set to Retry.
                    if (!dateState.hasAvailableDays()) sendLog()
                    postUpdate {
                        // slotId is reset to -1 on every successful load.
                        it.copy(
                            slotId = -1,
                            appointmentBookingSlots = slots,
                            dateCalenderViewState = dateState,
                            timeSlotAccordionState = timeState,
                            uiState = if (dateState.hasAvailableDays()) Step3Error.Retry else Step3Error.Cancelled
                        )
                    }
                }
                is BookingSlotsFailure -> {
                    // WebformUrlFailure leads to a Back navigation plus a CustomError that carries
                    // the form URL. DefaultFailure only stores the error code.
                    when (it) {
                        is DefaultFailure -> postUpdate { state ->
                            state.copy(uiState = Step3Error.Error(it.e.errorCode))
                        }
                        is WebformUrlFailure -> showErrorDialog(
                            it.e.errorCode,
                            it.webformUrl
                        )
                        else -> {}
                    }
                }
                else -> {}
            }
        },
        error = { exception ->
            postUpdate {
                // An exception thrown by the loader ends up in the same Error state as a
                // DefaultFailure.
                it.copy(
                    uiState = Step3Error.Error(errorCode = exception.errorCode)
                )
            }
        },
        loading = {
            postUpdate {
                // The dialog flag is copied from the navigation args during the loading phase,
                // before any result arrives.
                it.copy(uiState = Step3Error.Fallback, showSlotAlreadySelectedDialog = args.showSlotAlreadySelectedDialog)
            }
        }
    )

}
