/*
 * Reads and writes MeldavexPartnersResponseDTO as an object with the single key content. The array
 * goes to a list adapter for MeldavexCyteRelDTO that Moshi resolves from the element type. Other
 * keys are skipped on read.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeldavexPartnersResponseDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MeldavexPartnersResponseDTO>() {
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "content",
    )

  /**
   * The parameterized type List<MeldavexCyteRelDTO> lets Moshi pick the element adapter for each
   * partner object in the array.
   */
  private val listOfMeldavexCyteRelDTOAdapter: JsonAdapter<List<MeldavexCyteRelDTO>> =
    moshi.adapter(
      Types.newParameterizedType(
        List::class.java,
        MeldavexCyteRelDTO::class.java,
      ),
      emptySet(),
      "partners",
    )

  override fun fromJson(reader: JsonReader): MeldavexPartnersResponseDTO {
    var partners: List<MeldavexCyteRelDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A null content fails here with unexpectedNull, and a missing one fails below with
          // missingProperty. An empty array is accepted and yields an empty partner list.
          partners =
            listOfMeldavexCyteRelDTOAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("partners", "content", reader)
        }
      }
    }
    reader.endObject()
    return MeldavexPartnersResponseDTO(
      partners ?: throw Util.missingProperty("partners", "content", reader),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    value_: MeldavexPartnersResponseDTO?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Always writes content, which can't be null here because the property is non-null.
    writer.beginObject()
    writer.name("content")
    listOfMeldavexCyteRelDTOAdapter.toJson(writer, value_.partners)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(" + "MeldavexPartnersResponseDTO" + ")"
}
