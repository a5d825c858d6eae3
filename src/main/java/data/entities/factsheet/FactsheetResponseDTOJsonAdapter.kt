/*
 * Reads and writes FactsheetResponseDTO as a JSON object whose required "factsheet" member is
 * handed to the FactsheetBenefitsListDTO adapter from Moshi, so a full response is parsed through
 * nested adapters. If "factsheet" appears twice, the last value wins, and all other keys are
 * skipped.
 */
package data.entities.factsheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FactsheetResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FactsheetResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("factsheet")
    private val factsheetBenefitsListDTOAdapter: JsonAdapter<FactsheetBenefitsListDTO> = moshi.adapter(FactsheetBenefitsListDTO::class.java, emptySet(), "factsheet")
    override fun fromJson(reader: JsonReader): FactsheetResponseDTO {
        var factsheet: FactsheetBenefitsListDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A "factsheet": null fails at once with unexpectedNull rather than leaving
                    // the field unset, which keeps it apart from the missing-key error below.
                    factsheet = factsheetBenefitsListDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("factsheet", "factsheet", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FactsheetResponseDTO(factsheet = factsheet ?: throw Util.missingProperty("factsheet", "factsheet", reader))
    }

    /**
     * Null values are rejected, so callers that need them must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: FactsheetResponseDTO?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("factsheet")
        factsheetBenefitsListDTOAdapter.toJson(writer, value_.factsheet)
        writer.endObject()
    }

    /**
     * 42 is 21 + 20 + 1 characters, the exact length of the text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("FactsheetResponseDTO").append(')')
    }
}
