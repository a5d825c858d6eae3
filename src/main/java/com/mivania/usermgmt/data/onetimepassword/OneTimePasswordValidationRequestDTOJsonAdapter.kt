/*
 * Converts OneTimePasswordValidationRequestDTO to and from a JSON object with the string fields
 * partnerId and pin. fromJson accepts the names in any order, matches each one against options,
 * and builds the DTO only after the object closes. toJson writes both fields in a fixed order.
 * Both directions share one String adapter.
 */
package com.mivania.usermgmt.data.onetimepassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OneTimePasswordValidationRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<OneTimePasswordValidationRequestDTO>() {
  /**
   * A name's position in this list is what selectName returns, so 0 is partnerId and 1 is pin.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId", "pin")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "partnerId")

  override fun fromJson(reader: JsonReader): OneTimePasswordValidationRequestDTO {
    var partnerId: String? = null
    var pin: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, while a JSON null throws instead of clearing
      // it.
      when (reader.selectName(options)) {
        0 -> {
          partnerId = stringAdapter.fromJson(reader)
          if (partnerId == null) {
            throw Util.unexpectedNull("partnerId", "partnerId", reader)
          }
        }
        1 -> {
          pin = stringAdapter.fromJson(reader)
          if (pin == null) {
            throw Util.unexpectedNull("pin", "pin", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A field that never appeared is still null here and raises a missing-property error.
    return OneTimePasswordValidationRequestDTO(
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader),
        pin = pin ?: throw Util.missingProperty("pin", "pin", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OneTimePasswordValidationRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerId")
    stringAdapter.toJson(writer, value.partnerId)
    writer.name("pin")
    stringAdapter.toJson(writer, value.pin)
    writer.endObject()
  }

  /**
   * The capacity of 57 is 21 characters for the prefix, 35 for the type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(57) {
    append("GeneratedJsonAdapter(").append("OneTimePasswordValidationRequestDTO").append(')')
  }
}
