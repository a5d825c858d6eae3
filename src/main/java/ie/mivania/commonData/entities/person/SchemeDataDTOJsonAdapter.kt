/*
 * Reads and writes SchemeDataDTO as a JSON object with two optional string keys, reference and
 * mobAppSchemeName. fromJson matches each key against options by index, reads matched values
 * through one shared nullable string adapter, and skips unknown keys together with their values
 * before building the DTO. toJson writes both keys in a fixed order.
 */
package ie.mivania.commonData.entities.person

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SchemeDataDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SchemeDataDTO>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("reference", "mobAppSchemeName")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "reference")

    override fun toString(): String {
        // 35 is the exact output length: 21 characters for the prefix, 13 for SchemeDataDTO and 1
        // for the closing parenthesis.
        val sb = StringBuilder(35)
        sb.append("GeneratedJsonAdapter(").append("SchemeDataDTO").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): SchemeDataDTO? {
        var reference: String? = null
        var mobAppSchemeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not listed. A
            // key repeated in the object overwrites the earlier value, and an absent key leaves
            // the field null.
            when (reader.selectName(options)) {

                0 -> reference = nullableStringAdapter.fromJson(reader)

                1 -> mobAppSchemeName = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SchemeDataDTO(
            reference = reference,
            mobAppSchemeName = mobAppSchemeName
        )
    }

    override fun toJson(writer: JsonWriter, value: SchemeDataDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("reference")
        nullableStringAdapter.toJson(writer, value.reference)
        writer.name("mobAppSchemeName")
        nullableStringAdapter.toJson(writer, value.mobAppSchemeName)
        writer.endObject()
    }
}
