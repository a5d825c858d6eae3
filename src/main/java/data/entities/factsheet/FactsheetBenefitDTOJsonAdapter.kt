/*
 * Reads and writes the single-key object whose benefit value is a nested detail object, passing
 * that value to the Moshi adapter for FactsheetBenefitDetailDTO in both directions. Parsing skips
 * unknown keys and fails if benefit is null or absent, and writing fails on a null DTO.
 */
package data.entities.factsheet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FactsheetBenefitDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<FactsheetBenefitDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("benefit")

    /**
     * This adapter is fetched once from the Moshi instance at construction, so the nested type's
     * adapter is looked up before any parsing.
     */
    private val factsheetBenefitDetailDTOAdapter: JsonAdapter<FactsheetBenefitDetailDTO> =
        moshi.adapter<FactsheetBenefitDetailDTO>(
            FactsheetBenefitDetailDTO::class.java, emptySet(), "benefit"
        )

    override fun fromJson(reader: JsonReader): FactsheetBenefitDTO {
        reader.beginObject()
        var benefit: FactsheetBenefitDetailDTO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // The nested adapter consumes the whole inner object; if the key repeats, the
                    // later object replaces the earlier one.
                    benefit = factsheetBenefitDetailDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("benefit", "benefit", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FactsheetBenefitDTO(
            benefit = benefit ?: throw Util.missingProperty("benefit", "benefit", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FactsheetBenefitDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("benefit")
        factsheetBenefitDetailDTOAdapter.toJson(writer, value_.benefit)
        writer.endObject()
    }

    override fun toString(): String {
        // 41 is the exact length of the result: 21 for the prefix, 19 for the class name and 1 for
        // the closing parenthesis.
        val sb = StringBuilder(41)
        sb.append("GeneratedJsonAdapter(").append("FactsheetBenefitDTO").append(')')
        return sb.toString()
    }
}
