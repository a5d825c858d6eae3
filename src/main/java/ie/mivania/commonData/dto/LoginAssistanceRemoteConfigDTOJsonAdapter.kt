/*
 * Reads and writes LoginAssistanceRemoteConfigDTO as a JSON object with three required string
 * fields: phoneNumber, openingHours and supportEmail. A single Moshi String adapter handles all
 * three. Parsing accepts the fields in any order and skips unknown names, then checks that each
 * field is present once the object is closed. Writing emits the fields in a fixed order.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginAssistanceRemoteConfigDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginAssistanceRemoteConfigDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phoneNumber", "openingHours",
      "supportEmail")

  /**
   * This adapter is created once with the phoneNumber name and reused below for openingHours and
   * supportEmail.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): LoginAssistanceRemoteConfigDTO {
    var phoneNumber: String? = null
    var openingHours: String? = null
    var supportEmail: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each field rejects an explicit JSON null immediately; for example, {"phoneNumber":null}
        // fails even when the other fields are valid.
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
        1 -> openingHours = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("openingHours", "openingHours", reader)
        2 -> supportEmail = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("supportEmail", "supportEmail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Calling skipName and then skipValue discards both the unknown key and its value, which
          // leaves the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field must have appeared in the object; for example, an object with no supportEmail
    // fails here with a missingProperty error that names it.
    return LoginAssistanceRemoteConfigDTO(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        openingHours = openingHours ?: throw Util.missingProperty("openingHours", "openingHours",
            reader),
        supportEmail = supportEmail ?: throw Util.missingProperty("supportEmail", "supportEmail",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LoginAssistanceRemoteConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.name("openingHours")
    stringAdapter.toJson(writer, value_.openingHours)
    writer.name("supportEmail")
    stringAdapter.toJson(writer, value_.supportEmail)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(LoginAssistanceRemoteConfigDTO)"
}
