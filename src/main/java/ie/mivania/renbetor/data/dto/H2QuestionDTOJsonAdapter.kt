/*
 * Reads and writes H2QuestionDTO as a JSON object with nine fixed keys, using one shared adapter
 * per value type. Reading stores each key's value in a nullable local. The Int ids and the answer
 * list must be non-null when present and must appear at least once; the strings and data may be
 * absent or null. Nested "data" values go through the DataQuestionDTO adapter, so their own mask
 * and default rules apply. Writing emits all nine keys in declaration order.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class H2QuestionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<H2QuestionDTO>() {
    /**
     * selectName returns the key's index in this list, and the when branches below depend on this
     * order: 0 is algoId and 8 is data.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("algoId", "nodeId", "questionId",
            "header", "displayText", "title", "answers", "explanation", "data")

    /**
     * A primitive Int adapter is shared by algoId, nodeId and questionId; the "algoId" label only
     * affects error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "algoId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "header")

    private val listOfH3AnswerDTOAdapter: JsonAdapter<List<H3AnswerDTO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            H3AnswerDTO::class.java), emptySet(), "answers")

    private val nullableDataQuestionDTOAdapter: JsonAdapter<DataQuestionDTO?> =
            moshi.adapter(DataQuestionDTO::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): H2QuestionDTO {
        // The Int ids are nullable locals so that "never seen" can be told apart from a real value
        // such as 0.
        var algoId: Int? = null
        var nodeId: Int? = null
        var questionId: Int? = null
        var header: String? = null
        var displayText: String? = null
        var title: String? = null
        var answers: List<H3AnswerDTO>? = null
        var explanation: String? = null
        var data: DataQuestionDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any id is rejected here. A numeric value that does not fit an
                // Int is left for intAdapter to reject.
                0 -> algoId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("algoId", "algoId", reader)
                1 -> nodeId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("nodeId", "nodeId", reader)
                2 -> questionId = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("questionId", "questionId", reader)
                // The nullable string fields accept both a JSON null and an absent key, and each
                // case leaves null.
                3 -> header = nullableStringAdapter.fromJson(reader)
                4 -> displayText = nullableStringAdapter.fromJson(reader)
                5 -> title = nullableStringAdapter.fromJson(reader)
                6 -> answers = listOfH3AnswerDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("answers", "answers", reader)
                7 -> explanation = nullableStringAdapter.fromJson(reader)
                // The nested object is decoded by DataQuestionDTOJsonAdapter when the Moshi
                // instance resolves to it; a JSON null leaves data null.
                8 -> data = nullableDataQuestionDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required fields are checked in argument order, so the first missing one (algoId, then
        // nodeId, then questionId, then answers) is the one reported.
        return H2QuestionDTO(
                algoId = algoId ?: throw Util.missingProperty("algoId", "algoId", reader),
                nodeId = nodeId ?: throw Util.missingProperty("nodeId", "nodeId", reader),
                questionId = questionId ?: throw Util.missingProperty("questionId", "questionId", reader),
                header = header,
                displayText = displayText,
                title = title,
                answers = answers ?: throw Util.missingProperty("answers", "answers", reader),
                explanation = explanation,
                data = data
        )
    }

    /**
     * Every key is written, even when its value is null; whether those nulls appear in the output
     * depends on the writer's settings.
     */
    override fun toJson(writer: JsonWriter, value_: H2QuestionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("algoId")
        // The Int values are boxed when they are passed to the generic adapter and are written as
        // JSON numbers.
        intAdapter.toJson(writer, value_.algoId)
        writer.name("nodeId")
        intAdapter.toJson(writer, value_.nodeId)
        writer.name("questionId")
        intAdapter.toJson(writer, value_.questionId)
        writer.name("header")
        nullableStringAdapter.toJson(writer, value_.header)
        writer.name("displayText")
        nullableStringAdapter.toJson(writer, value_.displayText)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("answers")
        listOfH3AnswerDTOAdapter.toJson(writer, value_.answers)
        writer.name("explanation")
        nullableStringAdapter.toJson(writer, value_.explanation)
        writer.name("data")
        nullableDataQuestionDTOAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(H2QuestionDTO)"
    }
}
