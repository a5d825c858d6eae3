package app.repository

import app.data.DateTimeRepository
import dates.UtcDateFormatter
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class DeviceTimeSource : DateTimeRepository {

    /**
     * Device offset minus the zone's offset, both taken at the current instant so daylight saving
     * applies; device UTC+1 against Dublin UTC+0 gives 1.0. Half-hour zones give fractions.
     */
    override fun offsetDifferenceHours(timeZoneId: String): Float {
        // Convert offset from milliseconds to hours
        val localOffsetHours = UtcDateFormatter.defaultTimeZone().getOffset(Date().time).toFloat() / 3_600f / 1_000f

        // Get the currently set timezone using the timezone ID
        val currentTimeZone = TimeZone.getTimeZone(timeZoneId)

        // Convert offset from milliseconds to hours
        val originOffsetHours = currentTimeZone.getOffset(
            DateTime(DateTimeZone.forTimeZone(currentTimeZone)).toDate().time).toFloat() / 3_600f / 1_000f

        return localOffsetHours - originOffsetHours
    }

    override fun currentTimeMillis(): Long = Calendar.getInstance().timeInMillis

    // Whole hours only: the offset is divided as an integer before conversion
    override fun localOffsetHours(): Float =
        (UtcDateFormatter.defaultTimeZone().getOffset(Date().time) / 3_600 / 1_000).toFloat()

    companion object
}
