/*
 * Converts Joda DateTime, LocalDate and LocalDateTime to and from JSON strings for values marked
 * @DateString. Reading uses one shared formatter that accepts any of several patterns, so a field
 * may arrive in different shapes. Writing uses one fixed pattern for each type. Every method is
 * synchronized on the object, so one caller at a time uses the shared state.
 */
package data.net.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.joda.time.format.DateTimeFormatterBuilder
import org.joda.time.format.DateTimeParser

@Keep
object JodaDateTimeAdapter {

  private var parsers: Array<DateTimeParser> = arrayOf(
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss.sss'Z'").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss").parser,
    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").parser,
  )

  const val TIMEZONE_MILLISECONDS = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
  /**
   * Passing null as the printer makes this formatter parse-only, which is why the ToJson methods
   * build their own formatter from a pattern.
   */
  private var formatter: DateTimeFormatter = DateTimeFormatterBuilder()
    .append(null, parsers)
    .toFormatter()

  @ToJson
  @Synchronized
  fun dateTimeToJson(@DateString dateTime: DateTime): String {
    // withZoneUTC moves the instant to UTC before printing, so the literal Z is accurate; for
    // example, 12:00 at +02:00 is written as 10:00:00.000Z.
    return DateTimeFormat.forPattern(TIMEZONE_MILLISECONDS).withZoneUTC().print(dateTime)
  }

  @FromJson
  @Synchronized
  @DateString
  fun jsonToDateTime(stringDate: String): DateTime {
    // Throws IllegalArgumentException when no pattern in the parser list accepts the whole string.
    return formatter.parseDateTime(stringDate)
  }

  @FromJson
  @Synchronized
  @DateString
  fun jsonToLocalDate(stringDate: String): LocalDate {
    return formatter.parseLocalDate(stringDate)
  }

  @FromJson
  @Synchronized
  @DateString
  fun jsonToLocalDateTime(stringDate: String): LocalDateTime {
    return formatter.parseLocalDateTime(stringDate)
  }

  @ToJson
  @Synchronized
  fun localDateTimeToJson(@DateString dateTime: LocalDateTime): String {
    // LocalDateTime has no zone, so its fields print unchanged with a literal Z appended.
    return DateTimeFormat.forPattern(TIMEZONE_MILLISECONDS).print(dateTime)
  }

  @ToJson
  @Synchronized
  fun localDateToJson(@DateString dateTime: LocalDate): String {
    return DateTimeFormat.forPattern("yyyy-MM-dd").print(dateTime)
  }
}
