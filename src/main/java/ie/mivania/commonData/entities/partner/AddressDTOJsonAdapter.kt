/*
 * Reads and writes AddressDTO as a JSON object with seven string keys. fromJson stores each value
 * in a local as it walks the object, so key order does not matter, and builds the DTO only after
 * the object closes. The order of the options list sets the index that selectName returns, and the
 * when branches depend on it. toJson writes all seven names in one fixed order.
 */
package ie.mivania.commonData.entities.partner

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddressDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AddressDTO>() {
  /**
   * The position here is the index matched in fromJson: addressLine1 is 0 and country is 6.
   * Reordering this list without changing those branches puts values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("addressLine1", "addressLine2", "addressLine3",
      "addressLine4", "postCode", "county", "country")

  /**
   * The last argument only names the field in error messages. A JSON null read through this
   * adapter is rejected by Util.unexpectedNull in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "addressLine1")

  /**
   * This is the same String lookup, but it is typed String? so the optional fields can hold JSON
   * null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "addressLine2")

  override fun fromJson(reader: JsonReader): AddressDTO {
    // Every local starts null. After the loop, a null addressLine1 means the key never appeared,
    // while the optional fields simply stay null.
    var addressLine1: String? = null
    var addressLine2: String? = null
    var addressLine3: String? = null
    var addressLine4: String? = null
    var postCode: String? = null
    var county: String? = null
    var country: String? = null
    reader.beginObject()
    // If a key repeats, the later value overwrites the earlier one.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Given {"addressLine1": null}, the adapter throws here, before the check for a missing
        // key runs.
        0 -> addressLine1 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLine1",
            "addressLine1", reader)
        1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
        2 -> addressLine3 = nullableStringAdapter.fromJson(reader)
        3 -> addressLine4 = nullableStringAdapter.fromJson(reader)
        4 -> postCode = nullableStringAdapter.fromJson(reader)
        5 -> county = nullableStringAdapter.fromJson(reader)
        6 -> country = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing addressLine1 throws only after the whole object is consumed. For example,
    // {"postCode":"D02"} fails at this point.
    return AddressDTO(
        addressLine1 = addressLine1 ?: throw Util.missingProperty("addressLine1", "addressLine1", reader),
        addressLine2 = addressLine2,
        addressLine3 = addressLine3,
        addressLine4 = addressLine4,
        postCode = postCode,
        county = county,
        country = country
    )
  }

  override fun toJson(writer: JsonWriter, value_: AddressDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addressLine1")
    stringAdapter.toJson(writer, value_.addressLine1)
    writer.name("addressLine2")
    nullableStringAdapter.toJson(writer, value_.addressLine2)
    writer.name("addressLine3")
    nullableStringAdapter.toJson(writer, value_.addressLine3)
    writer.name("addressLine4")
    nullableStringAdapter.toJson(writer, value_.addressLine4)
    writer.name("postCode")
    nullableStringAdapter.toJson(writer, value_.postCode)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  /**
   * The 32 is only the builder's starting capacity, and the text grows past it as needed.
   */
  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("AddressDTO").append(')')
  }
}
