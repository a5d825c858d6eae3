/*
 * Converts PartnerAccountRequestDTO to and from a JSON object with four required strings: iban,
 * bic, accountName and partnerId. One String adapter from Moshi serves both directions. fromJson
 * stores each value by its option index in a local nullable and builds the DTO only after the
 * object closes. toJson writes the four keys in a fixed order.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PartnerAccountRequestDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<PartnerAccountRequestDTO>() {
  /**
   * The order here sets the indexes that selectName returns, from iban at 0 to partnerId at 3, so
   * the when branches below must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("iban", "bic",
      "accountName", "partnerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "iban")

  override fun fromJson(reader: JsonReader): PartnerAccountRequestDTO {
    var iban: String? = null
    var bic: String? = null
    var accountName: String? = null
    var partnerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key appears twice in the input, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, separately from the missing-key check after the loop.
        0 -> iban = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iban", "iban",
            reader)
        1 -> bic = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bic", "bic", reader)
        2 -> accountName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "accountName", "accountName", reader)
        3 -> partnerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("partnerId",
            "partnerId", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so if both iban and bic are absent the error names iban.
    return PartnerAccountRequestDTO(
        iban = iban ?: throw Util.missingProperty("iban", "iban", reader),
        bic = bic ?: throw Util.missingProperty("bic", "bic", reader),
        accountName = accountName ?: throw Util.missingProperty("accountName", "accountName",
            reader),
        partnerId = partnerId ?: throw Util.missingProperty("partnerId",
            "partnerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PartnerAccountRequestDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("iban")
    stringAdapter.toJson(writer, value_.iban)
    writer.name("bic")
    stringAdapter.toJson(writer, value_.bic)
    writer.name("accountName")
    stringAdapter.toJson(writer, value_.accountName)
    writer.name("partnerId")
    stringAdapter.toJson(writer, value_.partnerId)
    writer.endObject()
  }

  /**
   * The capacity 46 is 21 + 24 + 1, the exact length of the label built below.
   */
  override fun toString(): String = buildString(46) {
    append("GeneratedJsonAdapter(").append("PartnerAccountRequestDTO").append(')')
  }
}
