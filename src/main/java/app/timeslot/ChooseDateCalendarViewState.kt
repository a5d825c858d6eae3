/*
 * Holds the state of a date picker that lists daysOfMonth in rows and, unless expanded, pages
 * through them one row (a "week") at a time. Week methods cut daysOfMonth into five-day slices by
 * index. They use each day's enabled flag to decide whether the arrows are active and which week
 * to jump to. getMonthTitle labels either the visible week or every day, depending on isExpanded.
 */
package app.timeslot

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import org.joda.time.LocalDate

data class ChooseDateCalendarViewState(val isExpanded: Boolean = false,
                                       val selectedDay: DayOfMonth? = null,
                                       val numberOfDayInRow: Int = 5,
                                       val daysOfMonth: List<DayOfMonth> = emptyList(),
                                       val currentWeek: Int = 0,
                                       val timeSlots: List<WHTimeSlot> = emptyList()) {

    fun getCurrentWeekDays() = getWeekDays(currentWeek)

    /**
     * Integer division drops a partial last row, so 12 days give 2 weeks.
     */
    fun getWeekCount() = daysOfMonth.size / numberOfDayInRow

    fun getMonthTitle(): String {
        // first() throws when the chosen list is empty. The year check runs first, so a
        // December-to-January week shows both years.
        val dates: List<DayOfMonth> = if (isExpanded) daysOfMonth else getCurrentWeekDays()
        val firstDate = dates.first().slotDate
        // This is the first of the month after firstDate, so a week from Mar 30 to Apr 3 gives
        // "Mar/Apr yyyy".
        val firstDatePlusOneMonth = LocalDate(firstDate.year, firstDate.monthOfYear, 1).plusMonths(1)
        val startOfNextYear = LocalDate(firstDate.year + 1, 1, 1)
        return when {
            dates.any { !it.slotDate.isBefore(startOfNextYear) } -> "${firstDate.toString("MMM yyyy")}/${firstDatePlusOneMonth.toString("MMM yyyy")}"
            dates.any { !it.slotDate.isBefore(firstDatePlusOneMonth) } -> "${firstDate.toString("MMM")}/${firstDatePlusOneMonth.toString("MMM")} ${firstDate.toString("yyyy")}"
            else -> "${firstDate.toString("MMM yyyy")}"
        }
    }

    /**
     * In the last week the sublist is empty and this returns false, e.g. subList(15, 15) for 15
     * days and currentWeek 2.
     */
    fun hasDaysAfterCurrentWeek() = daysOfMonth
            .subList((currentWeek + 1) * 5, daysOfMonth.size)
            .any { it.enabled }

    fun hasDaysBeforeCurrentWeek() = daysOfMonth
            .subList(0, currentWeek * 5)
            .any { it.enabled }

    fun getWeekDays(weekNumber: Int): List<DayOfMonth> {
        val firstDay = weekNumber * 5
        // Throws IndexOutOfBoundsException if fewer than five days remain from firstDay.
        return daysOfMonth.subList(firstDay, firstDay + 5)
    }

    fun hasAvailableDays() = daysOfMonth.any { it.enabled }

    fun hasAvailableDaysInWeek(weekNumber: Int) = getWeekDays(weekNumber).any { it.enabled }

    /**
     * Returns the first later week with an enabled day. Otherwise it returns the last week index,
     * or 0 when there are no weeks.
     */
    fun findNextAvailableWeek(): Int {
        (currentWeek + 1 until getWeekCount()).forEach { if (hasAvailableDaysInWeek(it)) return it }
        return (getWeekCount() - 1).coerceAtLeast(0)
    }


    /**
     * Falls back to week 0 when no earlier week has an enabled day.
     */
    fun findPreviousAvailableWeek(): Int {
        (currentWeek - 1 downTo 0).forEach { if (hasAvailableDaysInWeek(it)) return it }
        return 0
    }

    fun canGoToPreviousWeek() = hasAvailableDays() && currentWeek != 0 && hasDaysBeforeCurrentWeek()

    fun canGoToNextWeek() = hasAvailableDays() && currentWeek != getWeekCount() && hasDaysAfterCurrentWeek()

    /**
     * True only when the days fill more than one row and at least one day is enabled.
     */
    fun hasMoreWeeks() = hasAvailableDays() && daysOfMonth.size > numberOfDayInRow

    companion object {

        /**
         * One shared cell size in dp for every instance.
         */
        val cellSize: Dp = 36.dp
    }

    override fun toString(): String {
        return "ChooseDateCalenderViewState(isExpanded=$isExpanded, selectedDay=$selectedDay, numberOfDayInRow=$numberOfDayInRow, daysOfMonth=$daysOfMonth, currentWeek=$currentWeek, timeSlots=$timeSlots)"
    }


}
