/*
 * Converts MeldavexMelraBexRequestDTO, a message with sender address, subject and body, to and
 * from a three-key JSON object. One String adapter serves every field. fromJson fills the three
 * locals in any key order and needs all of them before it builds the DTO. toJson writes them back
 * under the same keys.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MeldavexMelraBexRequestDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeldavexMelraBexRequestDTO>() {
  /**
   * selectName returns the position in this list, and the 0, 1 and 2 branches below rely on it.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "fromAddress",
      "subject",
      "emailBody",
    )

  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "fromAddress",
    )

  override fun fromJson(reader: JsonReader): MeldavexMelraBexRequestDTO {
    var fromAddress: String? = null
    var subject: String? = null
    var emailBody: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, since each branch just reassigns its local.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit null fails at once with unexpectedNull, which names both the property and
          // the JSON key.
          fromAddress =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "fromAddress",
                "fromAddress",
                reader,
              )
        }
        1 -> {
          subject =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "subject",
              "subject",
              reader,
            )
        }
        2 -> {
          emailBody =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "emailBody",
              "emailBody",
              reader,
            )
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null and fails here with missingProperty instead.
    // For example, a body with only fromAddress and subject fails on emailBody.
    return MeldavexMelraBexRequestDTO(
      fromAddress ?: throw Util.missingProperty("fromAddress", "fromAddress", reader),
      subject ?: throw Util.missingProperty("subject", "subject", reader),
      emailBody ?: throw Util.missingProperty("emailBody", "emailBody", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: MeldavexMelraBexRequestDTO?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fromAddress")
    stringAdapter.toJson(writer, value_.fromAddress)
    writer.name("subject")
    stringAdapter.toJson(writer, value_.subject)
    writer.name("emailBody")
    stringAdapter.toJson(writer, value_.emailBody)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "MeldavexMelraBexRequestDTO" + ")"
}
