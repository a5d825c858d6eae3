/*
 * Converts TraversalRequestDTO to and from a JSON object with a single string key, shortCode.
 * Reading skips unknown keys and keeps the last shortCode if the key repeats. It throws if the
 * value is null, or if it is absent once the object closes. Writing emits just that key.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TraversalRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<TraversalRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shortCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shortCode")

  public override fun fromJson(reader: JsonReader): TraversalRequestDTO {
    var shortCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shortCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("shortCode",
            "shortCode", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TraversalRequestDTO(
        shortCode = shortCode ?: throw Util.missingProperty("shortCode", "shortCode", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TraversalRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortCode")
    stringAdapter.toJson(writer, value_.shortCode)
    writer.endObject()
  }

  /**
   * Capacity 41 is 21 for the prefix, 19 for TraversalRequestDTO and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("TraversalRequestDTO").append(')')
  }
}
