/*
 * Lets one Joda date field accept either a string or an epoch-millis number when reading, but it
 * always writes strings. Moshi gives each method the delegate adapters registered for the
 * @DateString and @DateTimestamp qualifiers. On read, the method peeks at the next JSON token and
 * hands the reader to the matching delegate. On write, it only calls the string delegate, so the
 * two qualified adapters must be registered alongside this one.
 */
package data.net.adapter

import androidx.annotation.Keep
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import org.joda.time.DateTime
import org.joda.time.LocalDate
import org.joda.time.LocalDateTime

@Keep
object MultipleFormatsDateAdapter {

  @ToJson
  fun dateTimeToJson(writer: JsonWriter, dateTime: DateTime, @DateString stringAdapter: JsonAdapter<DateTime>) {
    return stringAdapter.toJson(writer, dateTime)
  }

  @FromJson
  fun jsonToDateTime(
    reader: JsonReader,
    @DateString stringAdapter: JsonAdapter<DateTime>,
    @DateTimestamp timestampAdapter: JsonAdapter<DateTime>
  ): DateTime? {
    return when {
      // peek does not consume the token, so the chosen delegate still reads the whole value. A
      // quoted value goes to the string adapter, and a bare number such as 0 goes to the timestamp
      // adapter.
      reader.peek() == JsonReader.Token.STRING -> stringAdapter.fromJson(reader)
      reader.peek() == JsonReader.Token.NUMBER -> timestampAdapter.fromJson(reader)
      else -> stringAdapter.fromJson(reader)
    }
  }

  @FromJson
  fun jsonToLocalDate(
    reader: JsonReader,
    @DateString stringAdapter: JsonAdapter<LocalDate>,
    @DateTimestamp timestampAdapter: JsonAdapter<LocalDate>
  ): LocalDate? {
    return when {
      reader.peek() == JsonReader.Token.STRING -> stringAdapter.fromJson(reader)
      reader.peek() == JsonReader.Token.NUMBER -> timestampAdapter.fromJson(reader)
      else -> stringAdapter.fromJson(reader)
    }
  }

  @FromJson
  fun jsonToLocalDateTime(
    reader: JsonReader,
    @DateString stringAdapter: JsonAdapter<LocalDateTime>,
    @DateTimestamp timestampAdapter: JsonAdapter<LocalDateTime>
  ): LocalDateTime? {
    return when {
      reader.peek() == JsonReader.Token.STRING -> stringAdapter.fromJson(reader)
      reader.peek() == JsonReader.Token.NUMBER -> timestampAdapter.fromJson(reader)
      else -> stringAdapter.fromJson(reader)
    }
  }

  @ToJson
  fun localDateTimeToJson(writer: JsonWriter, dateTime: LocalDateTime, @DateString stringAdapter: JsonAdapter<LocalDateTime>) {
    return stringAdapter.toJson(writer, dateTime)
  }

  @ToJson
  fun localDateToJson(writer: JsonWriter, dateTime: LocalDate?, @DateString stringAdapter: JsonAdapter<LocalDate>) {
    return stringAdapter.toJson(writer, dateTime)
  }
}
