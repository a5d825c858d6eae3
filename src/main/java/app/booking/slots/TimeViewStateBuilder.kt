/*
 * Turns the calendar state's slots for the selected day into accordion rows grouped by time of
 * day. buildTimeViewState filters by the selected date and sorts each slot into a group with
 * isHourInRange, using the hour bounds from TimeGrouping. It then wraps each non-empty group in a
 * row through createTimeRow, which reads a title and a count subtitle from Resources. Only the
 * first row added opens by default, and the first slot of the earliest non-empty group becomes the
 * selected time.
 */
package app.booking.slots

import android.content.res.Resources
import androidx.annotation.StringRes
import app.resources3.StringIds
import app.timeslot.ChooseDateCalendarViewState
import app.timeslot.WHTimeSlotAccordionRowState as TimeSlotAccordionRowState
import app.timeslot.WHTimeSlot
import app.timeslot.WHTimeSlotAccordionState
import app.dratevo.TimeGrouping
import org.joda.time.LocalTime

class TimeViewStateBuilder(private val resources: Resources) {

    private fun createTimeRow(
        @StringRes titleResId: Int,
        slots: List<WHTimeSlot>,
        shouldExpandByDefault: Boolean
    ): TimeSlotAccordionRowState {
        val title = resources.getString(titleResId)
        // The subtitle string gets slots.size as its format argument, so a row of three slots
        // shows a count of three.
        val subTitle = resources.getString(
            StringIds.wh_ba_choose_time_row_appointment_left,
            slots.size
        )

        return TimeSlotAccordionRowState(title, subTitle, shouldExpandByDefault, slots)
    }

    fun isHourInRange(slotTime: LocalTime, startHour: Int, endHour: Int): Boolean {
        // Start is inclusive, end exclusive, and only the hour counts: with 8 and 12, 11:59
        // matches and 12:00 does not; a start not below the end matches nothing.
        return slotTime.hourOfDay in startHour until endHour
    }

    fun buildTimeViewState(
        dateViewState: ChooseDateCalendarViewState,
        timeGrouping: TimeGrouping
    ): WHTimeSlotAccordionState {
        // filter slots for selected day
        val slots = dateViewState.timeSlots.filter {
            // With no selected day this compares against null, nothing matches, and the result has
            // no rows and no selected time.
            it.localDateTime.toLocalDate() == dateViewState.selectedDay?.slotDate
        }

        val earlyMorningSlots = mutableListOf<WHTimeSlot>()
        val morningSlots = mutableListOf<WHTimeSlot>()
        val afternoonSlots = mutableListOf<WHTimeSlot>()
        val eveningSlots = mutableListOf<WHTimeSlot>()
        val nightSlots = mutableListOf<WHTimeSlot>()

        // Categorize each slot into timing groups
        slots.forEach {
            val hour = it.localDateTime.toLocalTime()
            val timeSlot = WHTimeSlot(it.slotDateTime, it.slotEndTime, it.staffId)

            // Morning is tested before afternoon, so an hour inside both ranges goes to morning;
            // any hour outside both, such as 06:00 with morning 8 to 12, lands in night.
            when {
                isHourInRange(
                    hour,
                    timeGrouping.morning.startHour,
                    timeGrouping.morning.endHour
                ) -> morningSlots.add(timeSlot)

                isHourInRange(
                    hour,
                    timeGrouping.afternoon.startHour,
                    timeGrouping.afternoon.endHour
                ) -> afternoonSlots.add(timeSlot)

                else -> nightSlots.add(timeSlot)
            }
        }

        // build rows from slots - hiding empty categories
        val timeRows = mutableListOf<TimeSlotAccordionRowState>()
        if (earlyMorningSlots.isNotEmpty())
            timeRows.add(
                createTimeRow(
                    StringIds.wh_ba_choose_time_row_early_morning,
                    earlyMorningSlots,
                    true
                )
            )
        // The first row added finds the list empty and opens; each later row reads that first
        // row's flag, which is true, and stays closed. For example, with morning empty and slots
        // in afternoon and night, afternoon opens and night does not.
        if (morningSlots.isNotEmpty())
            timeRows.add(
                createTimeRow(
                    StringIds.wh_ba_choose_time_row_morning,
                    morningSlots,
                    !(timeRows.firstOrNull()?.shouldExpandByDefault ?: false)
                )
            )
        if (afternoonSlots.isNotEmpty())
            timeRows.add(
                createTimeRow(
                    StringIds.wh_ba_choose_time_row_afternoon,
                    afternoonSlots,
                    !(timeRows.firstOrNull()?.shouldExpandByDefault ?: false)
                )
            )
        if (eveningSlots.isNotEmpty())
            timeRows.add(
                createTimeRow(
                    StringIds.wh_ba_choose_time_row_evening,
                    eveningSlots,
                    !(timeRows.firstOrNull()?.shouldExpandByDefault ?: false)
                )
            )
        if (nightSlots.isNotEmpty())
            timeRows.add(
                createTimeRow(
                    StringIds.wh_ba_choose_time_row_night,
                    nightSlots,
                    !(timeRows.firstOrNull()?.shouldExpandByDefault ?: (false))
                )
            )

        // select the first slot by default
        val selectedTime =
            earlyMorningSlots.firstOrNull() ?: morningSlots.firstOrNull()
            ?: afternoonSlots.firstOrNull() ?: eveningSlots.firstOrNull() ?: nightSlots.firstOrNull()
        return WHTimeSlotAccordionState(timeRows, selectedTime)
    }
}
