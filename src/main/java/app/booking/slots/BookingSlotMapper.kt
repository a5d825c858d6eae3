package app.booking.slots

import app.timeslot.ChooseDateCalendarViewState
import app.timeslot.DayOfMonth
import app.timeslot.WHTimeSlot
import app.dratevo.AppointmentBookingSlots
import org.joda.time.DateTime
import org.joda.time.LocalDate
import kotlin.math.ceil

class BookingSlotMapper {
    companion object

    fun buildDateViewState(
        bookingSlotData: AppointmentBookingSlots,
        isExpandedOverride: Boolean? = null
    ): ChooseDateCalendarViewState {
        // Filter out slots earlier than current time + booking buffer (in hours)
        val allSlots = bookingSlotData.slots.filter {
            // Keeps only slots strictly after now plus the buffer. With a 2-hour buffer at 10:00,
            // a 12:00 slot is dropped and 12:01 is kept.
            DateTime(it.slotDateTime).toLocalDateTime()
                .isAfter(DateTime().toLocalDateTime().plusHours(bookingSlotData.appointmentBookingBuffer))
        }
        val timeSlots = allSlots.map(::WHTimeSlot)

        // Use the current date on the device
        val startDate = DateTime().toLocalDateTime().toLocalDate()
        val slotDates = timeSlots.map {
            it.localDateTime.toLocalDate()
        }

        // calculate #days
        val daysFromApiDisplayHour = (bookingSlotData.appointmentBookingDisplayHour / 24)
        val apiDaysDisplay: Float = daysFromApiDisplayHour.toFloat()
        // Integer division drops partial days before rounding weeks up. 336 hours gives 14 days
        // and 2 weeks, and 170 hours gives 7 days and 1 week.
        val apiWeeks: Int = ceil(apiDaysDisplay / 7).toInt()

        val isExpandable = apiWeeks > 1 && bookingSlotData.slots.isNotEmpty()

        // Without an override, the view expands only when every remaining slot is at least a week
        // away. all() is true on an empty list.
        val isExpand = isExpandable &&
            (isExpandedOverride ?: timeSlots.all { it.localDateTime.toLocalDate() >= startDate.plusWeeks(1) })

        // display up to and including any slots
        val isWeekendSlotExist = timeSlots.any { it.localDateTime.dayOfWeek == 7 }
        val isSaturdaySlotExist = timeSlots.any { it.localDateTime.dayOfWeek == 6 }

        val highestSlotWeekday: Int =
            if (isWeekendSlotExist) 7 // Sunday display
            else if (isSaturdaySlotExist) 6 // Saturday display
            else 5 // Back to normal Monday to Friday display

        val baseDate: LocalDate

        if (isExpand) { // expanded week view
            baseDate = if (highestSlotWeekday == 7) { // add Sunday in expanded week view
                // Starts the grid on the Sunday before this week's Monday.
                startDate.withDayOfWeek(1).minusDays(1)
            } else {
                startDate.withDayOfWeek(1)
            }
        } else { // compact week view
            baseDate = startDate
        }

        // The range is inclusive, so 14 days over 2 weeks gives offsets 0..22, which is 23 days.
        // Only offsets 0..14 are enabled, and the rest pad rows after weekend days are filtered
        // out.
        val dayNumericSequence = 0..apiWeeks * 4 + daysFromApiDisplayHour
        val days = dayNumericSequence.map { dayNumericOffset ->
            val day = baseDate.plusDays(dayNumericOffset)
            val isEnabled = dayNumericOffset <= daysFromApiDisplayHour
            DayOfMonth(day, slotDates, isEnabled)
        }

        // filter days to the days which should be displayed
        val daysToDisplay = days.filterNot {
            isExpand && when (highestSlotWeekday) {
                6 -> it.slotDate.dayOfWeek > 6 // Monday to Saturday
                7 -> it.slotDate.dayOfWeek == 6 // Sunday to Friday
                else -> it.slotDate.dayOfWeek > 5 // Monday to Friday
            }
        }

        val numberOfDayInRow: Int =
            if (isExpand) {
                // Fewer than five days shown fit in one row.
                if (daysToDisplay.size < 5) daysToDisplay.size
                else if (highestSlotWeekday == 5) 5
                else 6
            } else {
                5 // Always Monday to Friday display for compact view
            }

        // keep only whole rows
        val rowsToDisplay: Float = ceil(apiDaysDisplay / numberOfDayInRow)
        val daysWithMoreDaysWithTimeSlots =
            daysToDisplay.take(numberOfDayInRow * rowsToDisplay.toInt())

        // Null when no enabled day survives trimming.
        val selectedDay = daysWithMoreDaysWithTimeSlots.firstOrNull { it.enabled }

        return ChooseDateCalendarViewState(
            isExpanded = isExpand,
            selectedDay = selectedDay,
            numberOfDayInRow = numberOfDayInRow,
            daysOfMonth = daysWithMoreDaysWithTimeSlots,
            timeSlots = timeSlots,
        )
    }

}
