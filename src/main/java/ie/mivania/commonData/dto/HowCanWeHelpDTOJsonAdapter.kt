/*
 * Reads and writes HowCanWeHelpDTO as a JSON object whose single items field may be null or
 * absent, using a Moshi list adapter for the HowCanWeHelpWithItemDTO elements. Unknown names are
 * skipped. Unlike HowWeCanHelpDTOJsonAdapter, this adapter treats neither a missing nor a null
 * items value as an error.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import ie.mivania.commonData.repository.HowCanWeHelpWithItemDTO

class HowCanWeHelpDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<HowCanWeHelpDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val nullableListOfHowCanWeHelpWithItemDTOAdapter:
      JsonAdapter<List<HowCanWeHelpWithItemDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, HowCanWeHelpWithItemDTO::class.java),
          emptySet(), "items")

  override fun fromJson(reader: JsonReader): HowCanWeHelpDTO {
    var items: List<HowCanWeHelpWithItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so an explicit null and a missing key both leave items
        // null, and transform later turns that into an empty list.
        0 -> items = nullableListOfHowCanWeHelpWithItemDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return HowCanWeHelpDTO(
        items = items
    )
  }

  override fun toJson(writer: JsonWriter, value_: HowCanWeHelpDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    nullableListOfHowCanWeHelpWithItemDTOAdapter.toJson(writer, value_.items)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(HowCanWeHelpDTO)"
}
