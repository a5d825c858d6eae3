/*
 * Converts SCRemoteConfigDTO to and from a JSON object with two string fields, furtherInfo1 and
 * furtherInfo2. Reading matches each key against the options table and decodes known values
 * through one shared string adapter. Any other key is skipped, and reading throws unless both
 * fields are present and non-null. Writing emits both fields in a fixed order.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SCRemoteConfigDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SCRemoteConfigDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("furtherInfo1", "furtherInfo2")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "furtherInfo1")

  public override fun fromJson(reader: JsonReader): SCRemoteConfigDTO {
    var furtherInfo1: String? = null
    var furtherInfo2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 when the key is not listed, so the
      // branch numbers must follow the order given to Options.of; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> furtherInfo1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("furtherInfo1",
            "furtherInfo1", reader)
        1 -> furtherInfo2 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("furtherInfo2",
            "furtherInfo2", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SCRemoteConfigDTO(
        furtherInfo1 = furtherInfo1 ?: throw Util.missingProperty("furtherInfo1", "furtherInfo1",
            reader),
        furtherInfo2 = furtherInfo2 ?: throw Util.missingProperty("furtherInfo2", "furtherInfo2",
            reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SCRemoteConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("furtherInfo1")
    stringAdapter.toJson(writer, value_.furtherInfo1)
    writer.name("furtherInfo2")
    stringAdapter.toJson(writer, value_.furtherInfo2)
    writer.endObject()
  }

  /**
   * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SCRemoteConfigDTO").append(')')
  }
}
