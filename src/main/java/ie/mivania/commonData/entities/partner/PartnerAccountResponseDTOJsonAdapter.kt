/*
 * Converts PartnerAccountResponseDTO to and from JSON, where iban is a required string and bic,
 * bankName and links may be null or absent. Three adapters from the constructor's Moshi handle
 * plain strings, nullable strings and lists of LinkDTO. fromJson collects values by option index
 * and builds the DTO once the object closes. toJson writes the keys in the same fixed order.
 */
package ie.mivania.commonData.entities.partner

import ie.mivania.commonData.dto.common.LinkDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PartnerAccountResponseDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<PartnerAccountResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bic",
      "iban", "bankName", "links")

  /**
   * Shared by bic and bankName, this adapter passes a JSON null through instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "bic")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iban")

  private val nullableListOfLinkDTOAdapter: JsonAdapter<List<LinkDTO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, LinkDTO::class.java),
      emptySet(), "links")

  override fun fromJson(reader: JsonReader): PartnerAccountResponseDTO {
    var bic: String? = null
    var iban: String? = null
    var bankName: String? = null
    var links: List<LinkDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike iban, a null or missing bic leaves the field null without an error.
        0 -> bic = nullableStringAdapter.fromJson(reader)
        1 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban",
            reader)
        2 -> bankName = nullableStringAdapter.fromJson(reader)
        // Each list element is read by the LinkDTO adapter that Moshi resolves for the
        // parameterized List type.
        3 -> links = nullableListOfLinkDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PartnerAccountResponseDTO(
        bic = bic,
        iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
        bankName = bankName,
        links = links
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerAccountResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bic")
    nullableStringAdapter.toJson(writer, value_.bic)
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("bankName")
    nullableStringAdapter.toJson(writer, value_.bankName)
    writer.name("links")
    nullableListOfLinkDTOAdapter.toJson(writer, value_.links)
    writer.endObject()
  }

  /**
   * The capacity 47 is 21 + 25 + 1, the exact length of the label built below.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("PartnerAccountResponseDTO").append(')')
  }
}
