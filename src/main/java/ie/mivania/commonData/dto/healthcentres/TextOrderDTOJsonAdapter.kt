/*
 * Moshi adapter that turns a JSON object with the nullable string keys "text" and "order" into a
 * TextOrderDTO and back. fromJson matches each name by its index in options, keeps the last value
 * read for a repeated key, skips unknown keys, and builds the DTO once the object ends. toJson
 * writes both names in a fixed order.
 */
package ie.mivania.commonData.dto.healthcentres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TextOrderDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TextOrderDTO>() {
  /**
   * The index order here must match the when branches in fromJson: 0 is "text" and 1 is "order".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "order")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "text")

  override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TextOrderDTO").append(')') }

  override fun fromJson(reader: JsonReader): TextOrderDTO {
    var text: String? = null
    var order: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any name not in options.
      when (reader.selectName(options)) {
        0 -> text = nullableStringAdapter.fromJson(reader)
        1 -> order = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the input leaves its field null, so {"text":"a"} yields order = null.
    return TextOrderDTO(
        text = text,
        order = order
    )
  }

  override fun toJson(writer: JsonWriter, value_: TextOrderDTO?) {
    // Null input is rejected, and callers that need nulls wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("order")
    nullableStringAdapter.toJson(writer, value_.order)
    writer.endObject()
  }
}
