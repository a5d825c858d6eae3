/*
 * Converts a PersonAccountValidationRequestDTO to and from a JSON object with the required string
 * keys "bic" and "iban". fromJson reads them in any order, skips unknown keys and builds the DTO
 * after endObject. toJson writes bic first, then iban.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util


class PersonAccountValidationRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PersonAccountValidationRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("bic", "iban")

  /**
   * One string adapter serves both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "bic")

  override fun fromJson(reader: JsonReader): PersonAccountValidationRequestDTO {
    var bic: String? = null
    var iban: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "bic" and index 1 is "iban", following the options order; an explicit null for
      // either throws at once.
      when (reader.selectName(options)) {
        0 -> bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader)
        1 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object throws here, after the object has been fully read.
    return PersonAccountValidationRequestDTO(
        bic = bic ?: throw Util.missingProperty("bic", "bic", reader),
        iban = iban ?: throw Util.missingProperty("iban", "iban", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PersonAccountValidationRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bic")
    stringAdapter.toJson(writer, value_.bic)
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.endObject()
  }

  /**
   * 55 is the exact length: 21 for the prefix, plus 33 for the type name, plus 1.
   */
  override fun toString(): String = buildString(55) {
    append("GeneratedJsonAdapter(").append("PersonAccountValidationRequestDTO").append(')')
  }
}
