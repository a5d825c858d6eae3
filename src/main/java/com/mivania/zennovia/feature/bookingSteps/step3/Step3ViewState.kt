/*
 * Holds everything the third booking step shows. appointmentBookingSlots stays null until a
 * successful load, and uiState starts as Fallback, the same value that loading sets.
 */
package com.mivania.zennovia.feature.bookingSteps.step3

import app.dratevo.AppointmentBookingSlots
import app.timeslot.ChooseDateCalendarViewState
import app.timeslot.WHTimeSlotAccordionState

data class Step3ViewState(
    val slotId: Int = -1,
    val appointmentBookingSlots: AppointmentBookingSlots? = null,
    val dateCalenderViewState: ChooseDateCalendarViewState = ChooseDateCalendarViewState(),
    val timeSlotAccordionState: WHTimeSlotAccordionState = WHTimeSlotAccordionState(emptyList()),
    val uiState: Step3Error = Step3Error.Fallback,
    val showSlotAlreadySelectedDialog: Boolean = false
)
