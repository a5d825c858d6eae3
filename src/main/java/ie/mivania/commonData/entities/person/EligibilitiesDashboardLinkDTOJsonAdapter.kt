/*
 * Reads and writes EligibilitiesDashboardLinkDTO as a two-field JSON object for Moshi. fromJson
 * stores href and rel as they arrive and skips unknown names. It builds the DTO after endObject,
 * so both fields must be present and non-null. toJson always writes href first, then rel.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EligibilitiesDashboardLinkDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EligibilitiesDashboardLinkDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("href", "rel")

  /**
   * A single String adapter serves both fields, since both are non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "href")

  override fun toString(): String = "GeneratedJsonAdapter(EligibilitiesDashboardLinkDTO)"

  override fun fromJson(reader: JsonReader): EligibilitiesDashboardLinkDTO {
    var href: String? = null
    var rel: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated key overwrites the earlier value, and an explicit null throws immediately
        // rather than waiting for the missing-property check.
        0 -> href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
        1 -> rel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rel", "rel", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: for {"href":"/a"} the loop ends with rel still null, so missingProperty is thrown
    // for rel.
    return EligibilitiesDashboardLinkDTO(
        href = href ?: throw Util.missingProperty("href", "href", reader),
        rel = rel ?: throw Util.missingProperty("rel", "rel", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EligibilitiesDashboardLinkDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("href")
    stringAdapter.toJson(writer, value_.href)
    writer.name("rel")
    stringAdapter.toJson(writer, value_.rel)
    writer.endObject()
  }
}
