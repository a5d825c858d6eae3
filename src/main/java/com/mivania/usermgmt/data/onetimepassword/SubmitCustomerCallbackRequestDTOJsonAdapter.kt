/*
 * Converts SubmitCustomerCallbackRequestDTO to and from a flat JSON object of six required string
 * fields. fromJson walks the object and routes each known name, by its index in options, into a
 * local variable. It skips unknown names and builds the DTO once the object ends, so every field
 * must appear with a non-null value. toJson emits the same six names in options order. A single
 * String adapter, obtained once from the Moshi instance at construction, reads and writes every
 * field.
 */
package com.mivania.usermgmt.data.onetimepassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitCustomerCallbackRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitCustomerCallbackRequestDTO>() {
  /**
   * These positions fix the branch numbers below, from 0 for policyNumber to 5 for type.
   * Reordering this list without renumbering the when branches would put values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("policyNumber", "firstName",
      "lastName", "phoneNumber", "campaignName", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "policyNumber")

  override fun fromJson(reader: JsonReader): SubmitCustomerCallbackRequestDTO {
    var policyNumber: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var phoneNumber: String? = null
    var campaignName: String? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For input {"type":"a","policyNumber":"b"}, selectName yields 5 and then 0, so key order in
      // the JSON does not matter. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> {
          policyNumber = stringAdapter.fromJson(reader)
          if (policyNumber == null) {
            throw Util.unexpectedNull("policyNumber", "policyNumber", reader)
          }
        }
        1 -> {
          firstName = stringAdapter.fromJson(reader)
          if (firstName == null) {
            throw Util.unexpectedNull("firstName", "firstName", reader)
          }
        }
        2 -> {
          lastName = stringAdapter.fromJson(reader)
          if (lastName == null) {
            throw Util.unexpectedNull("lastName", "lastName", reader)
          }
        }
        3 -> {
          phoneNumber = stringAdapter.fromJson(reader)
          if (phoneNumber == null) {
            throw Util.unexpectedNull("phoneNumber", "phoneNumber", reader)
          }
        }
        4 -> {
          campaignName = stringAdapter.fromJson(reader)
          if (campaignName == null) {
            throw Util.unexpectedNull("campaignName", "campaignName", reader)
          }
        }
        5 -> {
          type = stringAdapter.fromJson(reader)
          if (type == null) {
            throw Util.unexpectedNull("type", "type", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the next hasNext would find a value
          // where a name is expected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any local still null means its key never appeared, and the first such field in this argument
    // list is the one reported.
    return SubmitCustomerCallbackRequestDTO(
        policyNumber = policyNumber ?: throw Util.missingProperty("policyNumber", "policyNumber",
            reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phoneNumber",
            reader),
        campaignName = campaignName ?: throw Util.missingProperty("campaignName", "campaignName",
            reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Writing needs no checks on the fields, since every property passed to the String adapter is a
   * non-null String.
   */
  override fun toJson(writer: JsonWriter, value: SubmitCustomerCallbackRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("policyNumber")
    stringAdapter.toJson(writer, value.policyNumber)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("phoneNumber")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("campaignName")
    stringAdapter.toJson(writer, value.campaignName)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    writer.endObject()
  }

  /**
   * 54 is 21 prefix characters, plus 32 in the type name, plus 1 closing parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SubmitCustomerCallbackRequestDTO").append(')')
  }
}
