/*
 * Converts TimeGroupingDTO to and from a JSON object with two required nested objects, afternoon
 * and morning. One TimeGroupDTO adapter is obtained from Moshi at construction and used for both
 * keys, so each nested object goes through that adapter's own key checks. A failure inside a
 * nested object stops the whole parse.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class TimeGroupingDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TimeGroupingDTO>() {
    public override fun fromJson(reader: JsonReader): TimeGroupingDTO {
        var result0: TimeGroupDTO? = null
        var result1: TimeGroupDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A nested object missing startHour makes the inner adapter throw here, before any
                // outer check runs.
                AFTERNOON -> result0 = timeGroupDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("afternoon", "afternoon", reader)
                MORNING -> result1 = timeGroupDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("morning", "morning", reader)
                -1 -> {
                    // Unknown keys are dropped whole, even when their values are nested objects.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both parts must have been read. A JSON object with only morning fails on afternoon,
        // which is checked first.
        return TimeGroupingDTO(
            afternoon = result0 ?: throw Util.missingProperty("afternoon", "afternoon", reader),
            morning = result1 ?: throw Util.missingProperty("morning", "morning", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimeGroupingDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("afternoon")
            timeGroupDTOAdapter.toJson(this, value_.afternoon)
            name("morning")
            timeGroupDTOAdapter.toJson(this, value_.morning)
            endObject()
        }
    }

    /**
     * Capacity 37 is 21 for the prefix, 15 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("TimeGroupingDTO").append(')')
    }

    /**
     * JSON names this adapter reads.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("afternoon", "morning")

    /**
     * "afternoon" is only the field name given to the lookup. The adapter is still used for
     * morning too.
     */
    private val timeGroupDTOAdapter: JsonAdapter<TimeGroupDTO> = moshi.adapter<TimeGroupDTO>(
        TimeGroupDTO::class.java,
        emptySet(),
        "afternoon",
    )

    private companion object {
        // These indices must match the order of names in options: afternoon is 0 and morning is 1.
        const val AFTERNOON = 0

        const val MORNING = 1
    }
}
