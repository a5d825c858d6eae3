/*
 * Reads and writes MeldavexActivityFeedResponseDTO as a JSON object whose single key, content,
 * holds an array of activity items. The array is handed to a Moshi list adapter for
 * MeldavexActivityItemDTO, so each element is parsed by that item type's own adapter. fromJson
 * skips every other key and throws when content is absent or null. toJson always writes content.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeldavexActivityFeedResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MeldavexActivityFeedResponseDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("content")

  /**
   * newParameterizedType describes List<MeldavexActivityItemDTO>, so Moshi resolves an adapter for
   * the element type instead of for a raw list.
   */
  private val listOfMeldavexActivityItemDTOAdapter:
      JsonAdapter<List<MeldavexActivityItemDTO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MeldavexActivityItemDTO::class.java),
      emptySet(), "activityFeed")

  override fun fromJson(reader: JsonReader): MeldavexActivityFeedResponseDTO {
    var activityFeed: List<MeldavexActivityItemDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Error messages name both the Kotlin property, activityFeed, and the JSON key, content.
        0 -> activityFeed = listOfMeldavexActivityItemDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("activityFeed", "content", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MeldavexActivityFeedResponseDTO(
        activityFeed = activityFeed ?: throw Util.missingProperty("activityFeed", "content", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MeldavexActivityFeedResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("content")
    listOfMeldavexActivityItemDTOAdapter.toJson(writer, value_.activityFeed)
    writer.endObject()
  }

  override fun toString(): String = buildString(52) {
    append("GeneratedJsonAdapter(").append("MeldavexActivityFeedResponseDTO").append(')')
  }
}
