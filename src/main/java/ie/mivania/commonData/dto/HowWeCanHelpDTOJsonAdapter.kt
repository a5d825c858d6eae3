/*
 * Reads and writes HowWeCanHelpDTO as a JSON object with one required items list of
 * HowCanWeHelpWithItemDTO elements. Unlike the HowCanWeHelpDTO adapter, it requires the list to be
 * present and non-null, so parsing can fail in two distinct ways. Unknown names are skipped, and
 * the value to write must not be null.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import ie.mivania.commonData.repository.HowCanWeHelpWithItemDTO

class HowWeCanHelpDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HowWeCanHelpDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val listOfHowCanWeHelpWithItemDTOAdapter:
      JsonAdapter<List<HowCanWeHelpWithItemDTO>> = moshi.adapter(
          Types.newParameterizedType(List::class.java, HowCanWeHelpWithItemDTO::class.java),
          emptySet(), "items")

  override fun fromJson(reader: JsonReader): HowWeCanHelpDTO {
    var items: List<HowCanWeHelpWithItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws unexpectedNull here, while a missing key gets through the loop
        // and throws missingProperty after endObject.
        0 -> items = listOfHowCanWeHelpWithItemDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("items", "items", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HowWeCanHelpDTO(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: HowWeCanHelpDTO?) {
    // Null values are rejected here, so callers that need to write null must wrap this adapter
    // with nullSafe, as the message says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    listOfHowCanWeHelpWithItemDTOAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HowWeCanHelpDTO)"
}
