/*
 * Converts TriggerOneTimePasswordRequestDTO to and from a JSON object holding one required string,
 * partnerId. fromJson ignores any other keys and fails if partnerId is absent or null. toJson
 * writes only that key, using the single String adapter taken from Moshi at construction.
 */
package com.mivania.usermgmt.data.onetimepassword

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TriggerOneTimePasswordRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<TriggerOneTimePasswordRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("partnerId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(),
      "partnerId")

  override fun fromJson(reader: JsonReader): TriggerOneTimePasswordRequestDTO {
    var partnerId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Only index 0 exists, so every other name lands in the -1 branch. A duplicate partnerId
      // keeps the last value.
      when (reader.selectName(options)) {
        0 -> {
          partnerId = stringAdapter.fromJson(reader)
          if (partnerId == null) {
            throw Util.unexpectedNull("partnerId", "partnerId", reader)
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
    // partnerId can be null here only when the key was absent, because a JSON null already threw
    // inside the loop.
    return TriggerOneTimePasswordRequestDTO(
        partnerId = partnerId ?: throw Util.missingProperty("partnerId", "partnerId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: TriggerOneTimePasswordRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("partnerId")
    stringAdapter.toJson(writer, value.partnerId)
    writer.endObject()
  }

  /**
   * The capacity of 54 is 21 prefix characters, 32 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("TriggerOneTimePasswordRequestDTO")
      .append(')')
  }
}
