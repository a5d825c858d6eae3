/*
 * Reads and writes CoverDTOV2 as a JSON object with two required string keys, coverCode and name,
 * and one optional boolean, mandatory. fromJson fills three local slots while scanning keys and
 * skips unlisted ones. It rejects a required key as soon as its value reads as null. After the
 * object closes, it rejects required keys that never appeared, checking coverCode before name.
 * toJson writes the three keys in that fixed order.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CoverDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<CoverDTOV2>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("coverCode", "name", "mandatory")

    /**
     * This adapter is shared by coverCode and name. It may return null, so the non-null guarantee
     * comes only from the checks in fromJson.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "coverCode")

    /**
     * javaObjectType requests the boxed Boolean adapter, which accepts JSON null, so mandatory can
     * end up true, false or null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "mandatory")

    override fun toString(): String {
        val sb = StringBuilder(32)
        sb.append("GeneratedJsonAdapter(").append("CoverDTOV2").append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CoverDTOV2? {
        var coverCode: String? = null
        var name: String? = null
        var mandatory: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    coverCode = stringAdapter.fromJson(reader)
                    if (coverCode == null) {
                        throw Util.unexpectedNull("coverCode", "coverCode", reader)
                    }
                }

                1 -> {
                    name = stringAdapter.fromJson(reader)
                    if (name == null) {
                        throw Util.unexpectedNull("name", "name", reader)
                    }
                }

                2 -> mandatory = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If both required keys are missing, as in {"mandatory":true}, the error names coverCode
        // because it is checked first.
        if (coverCode == null) {
            throw Util.missingProperty("coverCode", "coverCode", reader)
        }
        if (name == null) {
            throw Util.missingProperty("name", "name", reader)
        }
        return CoverDTOV2(
            coverCode = coverCode,
            name = name,
            mandatory = mandatory
        )
    }

    override fun toJson(writer: JsonWriter, value: CoverDTOV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("coverCode")
        stringAdapter.toJson(writer, value.coverCode)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("mandatory")
        nullableBooleanAdapter.toJson(writer, value.mandatory)
        writer.endObject()
    }
}
