/*
 * Reads and writes AnswerResponseDTO as a JSON object through Moshi. fromJson matches each key
 * against options and stores the four fields in nullable locals. It then builds the DTO, and it
 * throws when any field is null or absent. toJson writes the same four keys in a fixed order. It
 * uses two delegate adapters, one for Int and one for String, which it fetches once from the Moshi
 * instance at construction.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AnswerResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AnswerResponseDTO>() {
  /**
   * The order of these keys fixes the indexes that selectName returns, from 0 for nodeId up to 3
   * for value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nodeId", "questionId", "answerId", "value")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nodeId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "answerValue")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AnswerResponseDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): AnswerResponseDTO {
    var nodeId: Int? = null
    var questionId: Int? = null
    var answerId: Int? = null
    var answerValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any field throws at once, without waiting for the missing-property check
        // below.
        0 -> nodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId",
            reader)
        1 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId",
            "questionId", reader)
        2 -> answerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId",
            "answerId", reader)
        3 -> answerValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerValue", "value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader lined up on the next key, so
          // extra fields are ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that is absent from the object leaves its local null. For example, {"nodeId":1} fails
    // here on questionId, because that is the first check that finds a null.
    return AnswerResponseDTO(
        nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
        questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
        answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader),
        answerValue = answerValue ?: throw Util.missingProperty("answerValue", "value", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AnswerResponseDTO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nodeId")
    intAdapter.toJson(writer, value_.nodeId)
    writer.name("questionId")
    intAdapter.toJson(writer, value_.questionId)
    writer.name("answerId")
    intAdapter.toJson(writer, value_.answerId)
    writer.name("value")
    stringAdapter.toJson(writer, value_.answerValue)
    writer.endObject()
  }
}
