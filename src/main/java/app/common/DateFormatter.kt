package app.common

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

object DateFormatter {

    /**
     * Transforms date string of [fromFormat] to [toFormat] date format.
     * @param dateString: string that represents date.
     * @param fromFormat: date pattern of input date string.
     * @param toFormat: date pattern of output date string.
     * @return new date string of [toFormat] pattern.
     */
    fun reformatDate(dateString: String, fromFormat: String, toFormat: String) =
        runCatching {
            // Any failure, such as a bad pattern or a string not matching fromFormat, yields an
            // empty string instead of throwing. The time is shifted to the device zone before
            // formatting, so a parsed offset can change the printed hour.
            DateTime.parse(dateString, DateTimeFormat.forPattern(fromFormat)).withZone(DateTimeZone.getDefault())
                .toString(toFormat)
        }.getOrDefault("")
}
