/*
 * Reads and writes BookingConfigDTO as a JSON object with two required fields. The integer goes
 * through Moshi's Int adapter and the nested object through the TimeGroupingDTO adapter. Parsing
 * gathers the fields into nullable locals in any order and ignores unknown names, then checks that
 * each field is present only after the whole object has been read. Writing emits both fields in a
 * fixed order and rejects a null value.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
class BookingConfigDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingConfigDTO>() {
  /**
   * The position of each name here is the number selectName returns, so this order must match the
   * branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("appointmentMaxFutureDateSelectionInHours",
      "timeGrouping")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "appointmentMaxFutureDateSelectionInHours")

  private val timeGroupingDTOAdapter: JsonAdapter<TimeGroupingDTO> =
      moshi.adapter(TimeGroupingDTO::class.java, emptySet(), "timeGrouping")

  override fun fromJson(reader: JsonReader): BookingConfigDTO {
    var appointmentMaxFutureDateSelectionInHours: Int? = null
    var timeGrouping: TimeGroupingDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for this field fails at once instead of being treated as missing.
        0 -> appointmentMaxFutureDateSelectionInHours = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("appointmentMaxFutureDateSelectionInHours",
                "appointmentMaxFutureDateSelectionInHours", reader)
        1 -> timeGrouping = timeGroupingDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("timeGrouping", "timeGrouping", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field never seen in the object fails here, after endObject; for example,
    // {"timeGrouping":{...}} on its own throws missingProperty for the hour limit.
    return BookingConfigDTO(
        appointmentMaxFutureDateSelectionInHours = appointmentMaxFutureDateSelectionInHours ?:
            throw Util.missingProperty("appointmentMaxFutureDateSelectionInHours",
                "appointmentMaxFutureDateSelectionInHours", reader),
        timeGrouping = timeGrouping ?: throw Util.missingProperty("timeGrouping", "timeGrouping",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: BookingConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("appointmentMaxFutureDateSelectionInHours")
    intAdapter.toJson(writer,
        value_.appointmentMaxFutureDateSelectionInHours)
    writer.name("timeGrouping")
    timeGroupingDTOAdapter.toJson(writer, value_.timeGrouping)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(BookingConfigDTO)"
}
