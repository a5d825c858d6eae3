/*
 * Reads and writes ErrorDTO as a JSON object holding two required strings, "questionId" and
 * "text". A single String adapter serves both fields. Reading rejects a JSON null right away and
 * reports a missing key only after the object ends. Keys it does not recognise are skipped.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ErrorDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ErrorDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("questionId", "text")

    /**
     * The "questionId" label only affects error messages; this same adapter also handles "text".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "questionId")

    override fun fromJson(reader: JsonReader): ErrorDTO {
        var questionId: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here. A missing key is detected later, in the constructor
                // call.
                0 -> questionId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                1 -> text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When both keys are missing, only the questionId error is thrown, because the arguments
        // are evaluated left to right.
        return ErrorDTO(questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
                text ?: throw Util.missingProperty("text", "text", reader))
    }

    override fun toJson(writer: JsonWriter, value_: ErrorDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("questionId")
        stringAdapter.toJson(writer, value_.questionId)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ErrorDTO)"
    }
}
