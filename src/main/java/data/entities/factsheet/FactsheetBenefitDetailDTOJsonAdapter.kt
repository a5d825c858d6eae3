/*
 * Maps between the JSON object with keys sub-title and texts and FactsheetBenefitDetailDTO. A
 * String adapter handles the subtitle, and a list adapter built for a parameterized List of
 * FactsheetBenefitDetailTextDTO handles the texts array element by element. When reading, both
 * keys must be present and non-null; when writing, they are emitted in the same order as the
 * options.
 */
package data.entities.factsheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FactsheetBenefitDetailDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<FactsheetBenefitDetailDTO>() {
    /**
     * The hyphenated wire name differs from the property name subTitle, and the index of each key
     * here is what the when branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sub-title", "texts")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "subTitle"
    )

    /**
     * The parameterized type gives Moshi the element type at runtime, so the returned adapter
     * reads a JSON array into a list of text DTOs; an empty array gives an empty list.
     */
    private val listOfFactsheetBenefitDetailTextDTOAdapter: JsonAdapter<List<FactsheetBenefitDetailTextDTO>> =
        moshi.adapter<List<FactsheetBenefitDetailTextDTO>>(
            Types.newParameterizedType(
                MutableList::class.java,
                FactsheetBenefitDetailTextDTO::class.java
            ),
            emptySet(), "texts"
        )

    override fun fromJson(reader: JsonReader): FactsheetBenefitDetailDTO {
        reader.beginObject()
        var subTitle: String? = null
        var texts: List<FactsheetBenefitDetailTextDTO>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    subTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("subTitle", "sub-title", reader)
                }
                1 -> {
                    // A JSON null in place of the array fails here, while an absent key fails
                    // after the loop.
                    texts = listOfFactsheetBenefitDetailTextDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("texts", "texts", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FactsheetBenefitDetailDTO(
            subTitle = subTitle ?: throw Util.missingProperty("subTitle", "sub-title", reader),
            texts = texts ?: throw Util.missingProperty("texts", "texts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FactsheetBenefitDetailDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sub-title")
        stringAdapter.toJson(writer, value_.subTitle)
        writer.name("texts")
        listOfFactsheetBenefitDetailTextDTOAdapter.toJson(writer, value_.texts)
        writer.endObject()
    }

    override fun toString(): String {
        // 47 is the exact length of the result: 21 for the prefix, 25 for the class name and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(47)
        sb.append("GeneratedJsonAdapter(").append("FactsheetBenefitDetailDTO").append(')')
        return sb.toString()
    }
}
