/*
 * Holds a bookable slot's start, end and staff id as raw strings. The start is parsed on each read
 * to give a 24-hour "HH:mm" label.
 */
package app.timeslot

import app.dratevo.AvailableSlot
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

data class WHTimeSlot(val slotDateTime: String,
                      val slotEndTime: String,
                      val staffId: String) {

    val timeLabel: String
        get() = localDateTime.toString("HH:mm")

    constructor(slot: AvailableSlot) : this(slot.slotDateTime, slot.slotEndTime, slot.staffId)


    /**
     * Joda parses slotDateTime as an ISO date-time. A string it cannot parse throws whenever
     * timeLabel or localDateTime is read.
     */
    val localDateTime: LocalDateTime get() = DateTime(slotDateTime).toLocalDateTime()

    override fun toString(): String {
        return "WHTimeSlot(slotDateTime=$slotDateTime, slotEndTime=$slotEndTime, staffId=$staffId)"
    }

    companion object {

    }
}
