/*
 * Converts a TreatmentDTO to and from a JSON object with two required string keys, title and
 * description. One String adapter from the given Moshi is kept in a field and used for both keys,
 * in both directions. fromJson reads the object once and keeps each value in a local nullable. It
 * builds the DTO only after endObject, so the keys may arrive in any order.
 */
package ie.mivania.commonData.dto.paediatrics

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TreatmentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TreatmentDTO>() {
    /**
     * The order of names here fixes the branches below: selectName returns 0 for title, 1 for
     * description and -1 for any other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "title",
            "description"
        )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "title")
    

    override fun fromJson(reader: JsonReader): TreatmentDTO {
        reader.beginObject()
        var title: String? = null
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is refused here, while an absent key is refused only
                    // when the DTO is built. If a key repeats, the last value wins.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                    "title", reader)
                }
                1 -> {
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value to be read as the next name, so
                    // the value is skipped too.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field is still null here only when its key never appeared, so the error is a
        // missing-property error rather than an unexpected-null one.
        return TreatmentDTO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TreatmentDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the text: 21 for the prefix, 12 for the type name and 1
     * for the closing parenthesis.
     */
    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TreatmentDTO").append(')') }
}
