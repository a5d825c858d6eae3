/*
 * A Moshi adapter for values marked @DateTimestamp that converts Joda types to and from epoch
 * milliseconds held as JSON numbers.
 */
package data.net.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

@Keep
object JodaTimestampAdapter {

  @ToJson
  fun dateTimeToTimeStamp(@DateTimestamp dateTime: DateTime): Long {
    return dateTime.millis
  }

  @ToJson
  fun localDateTimeToTimeStamp(@DateTimestamp dateTime: LocalDateTime): Long {
    // toDate reads the local fields in the JVM default time zone, so the resulting millis depend
    // on the device's zone. The timestamp constructors below also use the default zone.
    return dateTime.toDate().time
  }

  @ToJson
  fun localDateToTimeStamp(@DateTimestamp dateTime: LocalDate): Long {
    return dateTime.toDate().time
  }

  @FromJson
  @DateTimestamp
  fun timestampToDateTime(timestamp: Long): DateTime {
    return DateTime(timestamp)
  }

  @FromJson
  @DateTimestamp
  fun timestampToLocalDate(timestamp: Long): LocalDate {
    return LocalDate(timestamp)
  }

  @FromJson
  @DateTimestamp
  fun timestampToLocalDateTime(timestamp: Long): LocalDateTime {
    return LocalDateTime(timestamp)
  }
}
