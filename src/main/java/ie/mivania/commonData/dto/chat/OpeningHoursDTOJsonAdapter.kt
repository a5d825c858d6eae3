/*
 * Reads and writes OpeningHoursDTO as a JSON object with the keys days, start and end, using
 * adapters fetched once from the Moshi instance at construction. fromJson walks the object key by
 * key, matches each name against a precomputed Options table, and hands the value to a list-of-Int
 * or Int adapter; unknown keys are skipped. All three fields are required and non-null. An
 * explicit JSON null throws at once, while a key that never appears throws only after the whole
 * object has been read. toJson writes the three keys in a fixed order.
 */
package ie.mivania.commonData.dto.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class OpeningHoursDTOJsonAdapter(moshi: Moshi) : JsonAdapter<OpeningHoursDTO>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of("days", "start", "end")

  private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType),
      emptySet(), "days")

  /**
   * One Int adapter decodes both start and end.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "start")

  override fun fromJson(reader: JsonReader): OpeningHoursDTO {
    var days_: List<Int>? = null
    var start_: Int? = null
    var end_: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matching name in options (0 for days, 1 for start, 2
      // for end), or -1 for any other key, so these branches must stay in step with the Options
      // order.
      when (reader.selectName(options)) {
        0 -> {
          days_ = listOfIntAdapter.fromJson(reader)
          if (days_ == null) {
            // A present but null value is rejected here rather than left to the missing-property
            // check below, so the error tells the two cases apart.
            throw Util.unexpectedNull("days", "days", reader)
          }
        }
        1 -> {
          start_ = intAdapter.fromJson(reader)
          if (start_ == null) {
            throw Util.unexpectedNull("start", "start", reader)
          }
        }
        2 -> {
          end_ = intAdapter.fromJson(reader)
          if (end_ == null) {
            throw Util.unexpectedNull("end", "end", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, so missingProperty is thrown; for example
    // {"days":[1],"start":9} fails on end. If a key appears twice, the later value wins.
    return OpeningHoursDTO(
        days = days_ ?: throw Util.missingProperty("days", "days", reader),
        start = start_ ?: throw Util.missingProperty("start", "start", reader),
        end = end_ ?: throw Util.missingProperty("end", "end", reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: OpeningHoursDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("days")
    listOfIntAdapter.toJson(writer, value_.days)
    writer.name("start")
    intAdapter.toJson(writer, value_.start)
    writer.name("end")
    intAdapter.toJson(writer, value_.end)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "OpeningHoursDTO" + ")"
  }
}
