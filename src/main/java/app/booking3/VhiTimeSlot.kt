/*
 * Pairs a slot's timestamp string with a clinician id and parses the timestamp only when it is
 * read.
 */
package app.booking3

import org.joda.time.DateTime
import org.joda.time.LocalDateTime

data class VhiTimeSlot(
    val slotDateTime: String,
    val clinicianId: Int,
) {
    val localDateTime: LocalDateTime get() = DateTime(slotDateTime).toLocalDateTime()

    /**
     * This is a 24-hour pattern, so a 2:05 PM slot shows as 14:05.
     */
    fun formatTime(): String = localDateTime.toString("HH:mm")

    companion object
}
