/*
 * Converts H3AnswerDTO to and from a JSON object with Moshi. fromJson reads the object's
 * name/value pairs one at a time, matches each name against the options table, and hands the value
 * to a delegate adapter for its type. toJson writes all nine fields in a fixed order. The four
 * non-null fields are checked twice while reading: an explicit JSON null fails at once, and a
 * missing key fails after the object is closed. Nullable fields accept either null or a missing
 * key, and in both cases they stay null. The delegate adapters are fetched from the Moshi instance
 * once, when this adapter is built.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class H3AnswerDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<H3AnswerDTO>() {
    /**
     * The order here must match the when branches in fromJson. selectName returns the position of
     * the matched name, so reordering this list would shift every field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nodeId", "questionId",
        "answerId", "controlType", "controlValue", "controlChecked", "displayText", "explanation",
        "data")

    /**
     * One Int delegate serves nodeId, questionId and answerId alike.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "nodeId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "controlType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "controlValue")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "controlChecked")

    private val nullableDataAnswerDTOAdapter: JsonAdapter<DataAnswerDTO?> =
            moshi.adapter(DataAnswerDTO::class.java, emptySet(), "data")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("H3AnswerDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): H3AnswerDTO {
        // Each local starts as null, so a null after the loop means that key never appeared.
        var nodeId: Int? = null
        var questionId: Int? = null
        var answerId: Int? = null
        var controlType: String? = null
        var controlValue: String? = null
        var controlChecked: Boolean? = null
        var displayText: String? = null
        var explanation: String? = null
        var data: DataAnswerDTO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> nodeId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                1 -> questionId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                2 -> answerId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answerId", "answerId", reader)
                3 -> controlType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("controlType", "controlType", reader)
                4 -> controlValue = nullableStringAdapter.fromJson(reader)
                5 -> controlChecked = nullableBooleanAdapter.fromJson(reader)
                6 -> displayText = nullableStringAdapter.fromJson(reader)
                7 -> explanation = nullableStringAdapter.fromJson(reader)
                8 -> data = nullableDataAnswerDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required field that is still null here was missing from the object. For example, JSON
        // with no answerId key throws a missing-property error while the object is being built.
        return H3AnswerDTO(
            nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
            questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
            answerId = answerId ?: throw Util.missingProperty("answerId", "answerId", reader),
            controlType = controlType ?: throw Util.missingProperty("controlType", "controlType", reader),
            controlValue = controlValue,
            controlChecked = controlChecked,
            displayText = displayText,
            explanation = explanation,
            data = data
        )
    }

    /**
     * A null top-level value is rejected. Nullable fields inside it are still passed to their
     * delegates even when they are null.
     */
    override fun toJson(writer: JsonWriter, value_: H3AnswerDTO?) {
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
        writer.name("controlType")
        stringAdapter.toJson(writer, value_.controlType)
        writer.name("controlValue")
        nullableStringAdapter.toJson(writer, value_.controlValue)
        writer.name("controlChecked")
        nullableBooleanAdapter.toJson(writer, value_.controlChecked)
        writer.name("displayText")
        nullableStringAdapter.toJson(writer, value_.displayText)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.name("data")
        nullableDataAnswerDTOAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
