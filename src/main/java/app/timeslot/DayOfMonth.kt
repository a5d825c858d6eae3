/*
 * Models one calendar cell as a date plus a pickable flag. The day number and the short weekday
 * name are formatted from the date on each read.
 */
package app.timeslot

import org.joda.time.LocalDate

data class DayOfMonth(val slotDate: LocalDate, val enabled: Boolean) {

    val dayNumber: String
        get() = slotDate.toString("dd")

    val dayOfWeekName: String
        get() = slotDate.toString("EEE")


    /**
     * The day is enabled only when the caller allows it and availableSlotDates holds an equal
     * LocalDate.
     */
    constructor(date: LocalDate,
                availableSlotDates: List<LocalDate>,
                enabled: Boolean) : this(date, enabled && availableSlotDates.contains(date))


    override fun toString(): String {
        return "DayOfMonth(slotDate=$slotDate, enabled=$enabled)"
    }

    companion object
}
