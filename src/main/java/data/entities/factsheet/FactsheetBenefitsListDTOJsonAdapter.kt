/*
 * Reads and writes FactsheetBenefitsListDTO as a JSON object with one required "benefits" array,
 * passing each element to whatever adapter the supplied Moshi resolves for FactsheetBenefitDTO.
 * fromJson walks the object key by key and keeps the last list it sees, and it checks that the key
 * was present only after the whole object has been consumed.
 */
package data.entities.factsheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FactsheetBenefitsListDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FactsheetBenefitsListDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("benefits")
    private val listOfFactsheetBenefitDTOAdapter: JsonAdapter<List<FactsheetBenefitDTO>> = moshi.adapter(Types.newParameterizedType(List::class.java, FactsheetBenefitDTO::class.java), emptySet(), "benefits")
    override fun fromJson(reader: JsonReader): FactsheetBenefitsListDTO {
        var benefits: List<FactsheetBenefitDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 for "benefits" and -1 for any other key, and that key's name
            // and value are skipped so unknown fields are tolerated.
            when (reader.selectName(options)) {
                0 -> {
                    benefits = listOfFactsheetBenefitDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("benefits", "benefits", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key throws here, while an explicit JSON null has already thrown above.
        return FactsheetBenefitsListDTO(benefits = benefits ?: throw Util.missingProperty("benefits", "benefits", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FactsheetBenefitsListDTO?): Unit {
        if (value_ == null) {
            // Null values are rejected, so callers that need them must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("benefits")
        listOfFactsheetBenefitDTOAdapter.toJson(writer, value_.benefits)
        writer.endObject()
    }

    /**
     * The capacity of 46 is 21 + 24 + 1, the exact length of the built text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("FactsheetBenefitsListDTO").append(')')
    }
}
