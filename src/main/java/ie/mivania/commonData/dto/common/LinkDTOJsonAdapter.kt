/*
 * Converts LinkDTO to and from a JSON object with the keys rel and href through Moshi. Both fields
 * are optional, so a missing key and an explicit null both leave the value null, and nothing is
 * rejected. Unknown keys are skipped, and toJson writes both keys in that order.
 */
package ie.mivania.commonData.dto.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class LinkDTOJsonAdapter(moshi: Moshi) : JsonAdapter<LinkDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rel", "href")

  /**
   * A single nullable String adapter decodes both rel and href.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rel")

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): LinkDTO {
    var rel: String? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> rel = nullableStringAdapter.fromJson(reader)
        1 -> href = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LinkDTO(
        rel = rel,
        href = href
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: LinkDTO?) {
    // Only a null DTO is rejected; its fields may still be null. Callers who need null output must
    // wrap the adapter in nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rel")
    nullableStringAdapter.toJson(writer, value_.rel)
    writer.name("href")
    nullableStringAdapter.toJson(writer, value_.href)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "LinkDTO" + ")"
  }
}
