/*
 * Formats epoch millis in UTC: toIsoString gives Joda's ISO text with milliseconds, and
 * formatUtcPattern gives second precision ending in Z, so 0 gives 1970-01-01T00:00:00Z.
 */
package dates

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import java.util.TimeZone

internal object UtcDateFormatter {
    fun toIsoString(millis: Long): String {
        return DateTime(millis).withZone(DateTimeZone.UTC).toString()
    }

    fun formatUtcPattern(millis: Long): String {
        return DateTime(millis)
            .withZone(DateTimeZone.UTC)
            .toString("yyyy-MM-dd'T'HH:mm:ss'Z'")
    }

    fun defaultTimeZone(): TimeZone {
        return TimeZone.getDefault()
    }
}
