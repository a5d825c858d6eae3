/*
 * Converts EmergencyItemDTO to and from a JSON object with three required keys, two booleans and
 * one string. fromJson stores each key in a nullable local, skips unknown ones, and builds the DTO
 * only after the object closes. A null value or an absent key throws, naming that key. toJson
 * writes all three keys in table order.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmergencyItemDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EmergencyItemDTO>() {
  /**
   * Indexes 0 to 2 from selectName map to the when branches below, so this order must stay in step
   * with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display",
      "description", "callButtonEnabled")

  /**
   * One boolean adapter serves both display and callButtonEnabled.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "display")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "description")

  override fun fromJson(reader: JsonReader): EmergencyItemDTO {
    // Null means the key has not been seen yet; a JSON null is rejected when read.
    var display: Boolean? = null
    var description: String? = null
    var callButtonEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> display = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("display",
            "display", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> callButtonEnabled = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("callButtonEnabled", "callButtonEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped along with their whole value, so input with extra keys still
          // parses.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Checked in constructor order, so with both display and description absent the error names
    // display.
    return EmergencyItemDTO(
        display = display ?: throw Util.missingProperty("display", "display", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        callButtonEnabled = callButtonEnabled ?: throw Util.missingProperty("callButtonEnabled",
            "callButtonEnabled", reader)
    )
  }

  /**
   * A null DTO throws; nullable writes need this adapter's nullSafe form.
   */
  override fun toJson(writer: JsonWriter, value_: EmergencyItemDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display")
    booleanAdapter.toJson(writer, value_.display)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("callButtonEnabled")
    booleanAdapter.toJson(writer, value_.callButtonEnabled)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("EmergencyItemDTO").append(')')
  }
}
