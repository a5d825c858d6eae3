/*
 * Converts EligibilitiesPolicyDTO to and from a JSON object with Moshi. fromJson collects the four
 * fields by name and skips unknown names. It then calls the constructor directly, since no
 * parameter needs a default, so no mask or reflection is used. productCode and reference are
 * required, while product and scheme may be null or absent. The nested scheme object is handled,
 * for both reading and writing, by the adapter Moshi supplies for SchemeDataDTO.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated json adapter for EligibilitiesPolicyDTO.
 */
class EligibilitiesPolicyDTOJsonAdapter(moshi: Moshi) : JsonAdapter<EligibilitiesPolicyDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("product",
      "productCode",
      "reference",
      "scheme")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "product")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "productCode")

  /**
   * Obtained once at construction; reading a scheme runs that adapter's own fromJson on the same
   * reader, so the nested object is consumed before the loop continues.
   */
  private val nullableSchemeDataDTOAdapter: JsonAdapter<SchemeDataDTO?> =
      moshi.adapter(SchemeDataDTO::class.java, emptySet(), "scheme")

  override fun fromJson(reader: JsonReader): EligibilitiesPolicyDTO {
    var product: String? = null
    var productCode: String? = null
    var reference: String? = null
    var scheme: SchemeDataDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> product = nullableStringAdapter.fromJson(reader)
        1 -> {
          productCode = stringAdapter.fromJson(reader)
          // A JSON null here throws at once; an absent productCode is reported only after the
          // object closes, by missingProperty.
          if (productCode == null) {
            throw Util.unexpectedNull("productCode", "productCode", reader)
          }
        }
        2 -> {
          reference = stringAdapter.fromJson(reader)
          if (reference == null) {
            throw Util.unexpectedNull("reference", "reference", reader)
          }
        }
        3 -> scheme = nullableSchemeDataDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object holding only productCode and reference yields a DTO with product and
    // scheme null.
    return EligibilitiesPolicyDTO(
        product = product,
        productCode = productCode ?: throw Util.missingProperty("productCode", "productCode",
            reader),
        reference = reference ?: throw Util.missingProperty("reference", "reference", reader),
        scheme = scheme
    )
  }

  /**
   * Writes all four names, in the order of the options list, whatever their values.
   */
  override fun toJson(writer: JsonWriter, value: EligibilitiesPolicyDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("product")
    nullableStringAdapter.toJson(writer, value.product)
    writer.name("productCode")
    stringAdapter.toJson(writer, value.productCode)
    writer.name("reference")
    stringAdapter.toJson(writer, value.reference)
    writer.name("scheme")
    nullableSchemeDataDTOAdapter.toJson(writer, value.scheme)
    writer.endObject()
  }

  /**
   * The capacity 44 is the exact result length: 21 for the prefix, 22 for the class name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("EligibilitiesPolicyDTO").append(')') }
}
