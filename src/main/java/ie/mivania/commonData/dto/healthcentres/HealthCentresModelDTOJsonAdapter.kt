/*
 * Reads and writes HealthCentresModelDTO as a JSON object with the keys url, triageTile and
 * clinics, handing each value to a Moshi adapter built once in the constructor. fromJson accepts
 * the keys in any order and keeps the last value of a repeated key; any of the three may be absent
 * or null. toJson writes the three keys in a fixed order, with clinics passed to the adapter for a
 * list of WelvoToDetailModelDTO.
 */
package ie.mivania.commonData.dto.healthcentres

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HealthCentresModelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HealthCentresModelDTO>() {
    /**
     * The index of each name here is the number selectName returns in fromJson, so reordering this
     * list means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("url", "triageTile", "clinics")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")

    private val nullableListOfWelvoToDetailModelDTOAdapter:
        JsonAdapter<List<WelvoToDetailModelDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, WelvoToDetailModelDTO::class.java),
        emptySet(), "clinics")

    override fun fromJson(reader: JsonReader): HealthCentresModelDTO {
        var url: String? = null
        var triageTile: String? = null
        var clinics: List<WelvoToDetailModelDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Each branch hands the reader to the matching adapter, which consumes exactly that
            // key's value.
            when (reader.selectName(options)) {
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> triageTile = nullableStringAdapter.fromJson(reader)
                2 -> clinics = nullableListOfWelvoToDetailModelDTOAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key gives -1, and both its name and value are skipped so the
                    // reader lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HealthCentresModelDTO(url, triageTile, clinics)
    }

    override fun toJson(writer: JsonWriter, value: HealthCentresModelDTO?) {
        // A null top-level value is refused rather than written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value.url)
        writer.name("triageTile")
        nullableStringAdapter.toJson(writer, value.triageTile)
        writer.name("clinics")
        nullableListOfWelvoToDetailModelDTOAdapter.toJson(writer, value.clinics)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(")
            append("HealthCentresModelDTO")
            append(')')
        }.toString()
    }
}
