/*
 * Reads and writes PolicyLinkDTO as a JSON object with two required string keys, rel and href.
 * Both use one String adapter obtained from Moshi at construction. fromJson accepts the keys in
 * any order and skips unknown ones, then builds the DTO after the object closes. toJson writes rel
 * first, then href.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PolicyLinkDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyLinkDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("rel", "href")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "rel")

  override fun fromJson(reader: JsonReader): PolicyLinkDTO {
    var rel: String? = null
    var href: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          rel = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rel", "rel", reader)
        }
        1 -> {
          href = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("href", "href", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key throws here. rel is checked first, so when both keys are missing the error
    // names rel.
    return PolicyLinkDTO(
        rel = rel ?: throw Util.missingProperty("rel", "rel", reader),
        href = href ?: throw Util.missingProperty("href", "href", reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: PolicyLinkDTO?) {
    // Null is refused instead of being written as JSON null. Callers who need null output must
    // wrap this adapter with nullSafe().
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("rel")
    stringAdapter.toJson(writer, `value`.rel)
    writer.name("href")
    stringAdapter.toJson(writer, `value`.href)
    writer.endObject()
  }

  /**
   * Capacity 35 fits the label exactly: 21 + 13 + 1 characters.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("PolicyLinkDTO").append(')')
  }
}
