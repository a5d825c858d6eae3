/*
 * Converts PartnerNotificationRequestDTO to and from a JSON object that holds one required string,
 * deviceToken, and ignores any other keys on read. fromJson fails on a null or absent token, and
 * toJson refuses a null DTO.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerNotificationRequestDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<PartnerNotificationRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("deviceToken")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deviceToken")

  override fun fromJson(reader: JsonReader): PartnerNotificationRequestDTO {
    var deviceToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0 for deviceToken and -1 for any other key. Both the name and the value
      // of such a key are skipped so the reader stays aligned.
      when (reader.selectName(options)) {
        0 -> deviceToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deviceToken",
            "deviceToken", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartnerNotificationRequestDTO(
        deviceToken = deviceToken ?: throw Util.missingProperty("deviceToken", "deviceToken",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerNotificationRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("deviceToken")
    stringAdapter.toJson(writer, value_.deviceToken)
    writer.endObject()
  }

  /**
   * The capacity 51 is 21 + 29 + 1, the exact length of the label built below.
   */
  override fun toString(): String = buildString(51) {
    append("GeneratedJsonAdapter(").append("PartnerNotificationRequestDTO").append(')')
  }
}
