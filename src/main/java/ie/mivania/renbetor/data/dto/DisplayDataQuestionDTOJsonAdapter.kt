/*
 * Reads and writes DisplayDataQuestionDTO as a JSON object with the keys "header" and "answers",
 * both of which are required. Reading collects each field into a nullable local and rejects an
 * explicit JSON null as soon as it is read. After the object closes, it rejects any field that
 * never appeared, and only then builds the DTO. Writing emits both keys in a fixed order.
 */
package ie.mivania.renbetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DisplayDataQuestionDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DisplayDataQuestionDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("header", "answers")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "header")

    /**
     * The element type is the boxed Integer, because a List type argument cannot be a primitive.
     */
    private val listOfIntAdapter: JsonAdapter<List<Int>> = moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(), "answers")

    override fun fromJson(reader: JsonReader): DisplayDataQuestionDTO {
        // These locals stay null until their keys are read; a duplicated key overwrites the
        // earlier value.
        var header: String? = null
        var answers: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here, with Moshi's exception naming the property and the
                // reader's path, instead of reaching the non-null field.
                0 -> header = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("header_", "header", reader)
                1 -> answers = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("answers", "answers", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The absence checks run in parameter order, so when both keys are missing the error
        // reports "header".
        return DisplayDataQuestionDTO(header ?: throw Util.missingProperty("header_", "header", reader), answers ?: throw Util.missingProperty("answers", "answers", reader))
    }

    override fun toJson(writer: JsonWriter, value_: DisplayDataQuestionDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("header")
        stringAdapter.toJson(writer, value_.header)
        writer.name("answers")
        listOfIntAdapter.toJson(writer, value_.answers)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(DisplayDataQuestionDTO)"
    }
}
