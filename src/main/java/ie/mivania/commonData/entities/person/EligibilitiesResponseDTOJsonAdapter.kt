/*
 * Converts an EligibilitiesResponseDTO to and from a JSON object with two required list fields,
 * "content" and "links". Each list goes through a Moshi list adapter that is built once in the
 * constructor. fromJson reads the keys in any order and builds the DTO only after endObject.
 * toJson writes the keys back in a fixed order. Unknown keys are skipped, and an explicit null or
 * a missing key raises an error that names the field.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util


class EligibilitiesResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EligibilitiesResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content", "links")

  private val listOfEligibilitiesContentResponseDTOAdapter: JsonAdapter<List<EligibilitiesContentResponseDTO>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      EligibilitiesContentResponseDTO::class.java), emptySet(), "content")

  private val listOfEligibilitiesDashboardLinkDTOAdapter: JsonAdapter<List<EligibilitiesDashboardLinkDTO>>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      EligibilitiesDashboardLinkDTO::class.java), emptySet(), "links")

  override fun fromJson(reader: JsonReader): EligibilitiesResponseDTO {
    var content: List<EligibilitiesContentResponseDTO>? = null
    var links: List<EligibilitiesDashboardLinkDTO>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the position of the name in options, so 0 is "content" and 1 is
      // "links", or -1 for any name not listed; the order of the options strings must match these
      // branches.
      when (reader.selectName(options)) {
        0 -> content = listOfEligibilitiesContentResponseDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("content", "content", reader)
        1 -> links = listOfEligibilitiesDashboardLinkDTOAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("links", "links", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the last value read wins, because each branch overwrites its
    // variable.
    return EligibilitiesResponseDTO(
        content = content ?: throw Util.missingProperty("content", "content", reader),
        links = links ?: throw Util.missingProperty("links", "links", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EligibilitiesResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfEligibilitiesContentResponseDTOAdapter.toJson(writer, value_.content)
    writer.name("links")
    listOfEligibilitiesDashboardLinkDTOAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * The capacity of 46 is the exact length of the text built: 21 for the prefix, plus 24 for the
   * type name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("EligibilitiesResponseDTO").append(')')
  }
}
