/*
 * Reads and writes the one-key object holding a single benefit text string, which is the element
 * type of the texts list in the detail object. Reading consumes the object, keeps the last value
 * seen for text and skips every other key. It then requires text to have been present and
 * non-null.
 */
package data.entities.factsheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FactsheetBenefitDetailTextDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<FactsheetBenefitDetailTextDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("text")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "text"
    )

    override fun fromJson(reader: JsonReader): FactsheetBenefitDetailTextDTO {
        reader.beginObject()
        var text: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("text", "text", reader)
                }
                -1 -> {
                    // Skipping the value as well as the name keeps the reader aligned even when an
                    // unknown key holds a nested structure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FactsheetBenefitDetailTextDTO(
            text = text ?: throw Util.missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FactsheetBenefitDetailTextDTO?) {
        if (value_ == null) {
            // Writing a null DTO throws; only the nullSafe wrapper turns it into JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.endObject()
    }

    override fun toString(): String {
        // 51 is the exact length of the result: 21 for the prefix, 29 for the class name and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(51)
        sb.append("GeneratedJsonAdapter(").append("FactsheetBenefitDetailTextDTO").append(')')
        return sb.toString()
    }
}
