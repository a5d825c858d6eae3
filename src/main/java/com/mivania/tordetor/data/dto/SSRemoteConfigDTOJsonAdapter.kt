/*
 * Moshi adapter for SSRemoteConfigDTO. It reads announcementBanner as an optional string and
 * claimButtonEnabled as a required boolean, skipping unknown keys, and writes both keys back in a
 * fixed order.
 */
package com.mivania.tordetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SSRemoteConfigDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SSRemoteConfigDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("announcementBanner",
      "claimButtonEnabled")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "announcementBanner")

  /**
   * Primitive boolean adapter: a JSON null under this key comes back as null, which fromJson turns
   * into an error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "claimButtonEnabled")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SSRemoteConfigDTO").append(')') }

  override fun fromJson(reader: JsonReader): SSRemoteConfigDTO {
    var announcementBanner: String? = null
    // Kept nullable so that, after the loop, a missing key can be told apart from false.
    var claimButtonEnabled: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> announcementBanner = nullableStringAdapter.fromJson(reader)
        // An explicit null, as in "claimButtonEnabled": null, throws a JsonDataException at once.
        1 -> claimButtonEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("claimButtonEnabled", "claimButtonEnabled", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the key never appeared, as in {"announcementBanner":"x"}, missingProperty throws; a
    // missing banner simply stays null.
    return SSRemoteConfigDTO(
        announcementBanner = announcementBanner,
        claimButtonEnabled = claimButtonEnabled ?: throw Util.missingProperty("claimButtonEnabled",
            "claimButtonEnabled", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SSRemoteConfigDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("announcementBanner")
    nullableStringAdapter.toJson(writer, value_.announcementBanner)
    writer.name("claimButtonEnabled")
    booleanAdapter.toJson(writer, value_.claimButtonEnabled)
    writer.endObject()
  }
}
