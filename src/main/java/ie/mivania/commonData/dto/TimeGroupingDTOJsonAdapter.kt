/*
 * Reads and writes TimeGroupingDTO as a JSON object with five required nested objects,
 * earlyMorning through night. fromJson matches names against the options table and parses each
 * value with a single TimeGroupDTO adapter taken from Moshi. It builds the DTO only once all five
 * groups were seen. Because the nested adapter is the one that requires both hours, a missing hour
 * inside any group fails the whole grouping. toJson writes the five groups in a fixed order
 * through the same adapter.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeGroupingDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeGroupingDTO>() {

    /**
     * Positions 0 to 4 must match the when branches in fromJson; any unlisted name yields -1.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("earlyMorning", "morning", "afternoon", "evening", "night")

    /**
     * This adapter is shared by all five slots; for example, a morning object without endHour
     * makes the whole grouping read fail.
     */
    private val timeGroupDTOAdapter: JsonAdapter<TimeGroupDTO> =
        moshi.adapter(TimeGroupDTO::class.java, emptySet(), "earlyMorning")

    override fun fromJson(reader: JsonReader): TimeGroupingDTO {
        var earlyMorning: TimeGroupDTO? = null
        var morning: TimeGroupDTO? = null
        var afternoon: TimeGroupDTO? = null
        var evening: TimeGroupDTO? = null
        var night: TimeGroupDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the nested read yields null, the read fails here with an error naming
                    // earlyMorning, instead of leaving the slot unset.
                    earlyMorning = timeGroupDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "earlyMorning", "earlyMorning", reader)
                }
                1 -> {
                    morning = timeGroupDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("morning",
                        "morning", reader)
                }
                2 -> {
                    afternoon = timeGroupDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "afternoon", "afternoon", reader)
                }
                3 -> {
                    evening = timeGroupDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("evening",
                        "evening", reader)
                }
                4 -> {
                    night = timeGroupDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("night",
                        "night", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and the value keeps the reader aligned, so extra keys
                    // never break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked after the object closes and in constructor order, so if both
        // earlyMorning and night are absent, the error names earlyMorning.
        return TimeGroupingDTO(
            earlyMorning = earlyMorning ?: throw Util.missingProperty("earlyMorning", "earlyMorning",
                reader),
            morning = morning ?: throw Util.missingProperty("morning", "morning", reader),
            afternoon = afternoon ?: throw Util.missingProperty("afternoon", "afternoon", reader),
            evening = evening ?: throw Util.missingProperty("evening", "evening", reader),
            night = night ?: throw Util.missingProperty("night", "night", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeGroupingDTO?) {
        // A null root value is rejected; wrapping the adapter with nullSafe() makes it write JSON
        // null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("earlyMorning")
        timeGroupDTOAdapter.toJson(writer, value_.earlyMorning)
        writer.name("morning")
        timeGroupDTOAdapter.toJson(writer, value_.morning)
        writer.name("afternoon")
        timeGroupDTOAdapter.toJson(writer, value_.afternoon)
        writer.name("evening")
        timeGroupDTOAdapter.toJson(writer, value_.evening)
        writer.name("night")
        timeGroupDTOAdapter.toJson(writer, value_.night)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 37 is 21 prefix characters, 15 for TimeGroupingDTO and 1 for the
        // parenthesis.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("TimeGroupingDTO").append(')')
        }
    }
}
