/*
 * Converts TimeGroupDTO to and from a JSON object with two required integer keys, endHour and
 * startHour. One shared Int adapter reads and writes both values. Unknown keys are skipped, and a
 * null or absent hour makes fromJson throw instead of returning a partial range.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class TimeGroupDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TimeGroupDTO>() {
    public override fun fromJson(reader: JsonReader): TimeGroupDTO {
        var result0: Int? = null
        var result1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // ENDHOUR is 0 and STARTHOUR is 1, matching their places in options. A repeated key
            // keeps its last value.
            when (reader.selectName(options)) {
                ENDHOUR -> result0 = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("endHour", "endHour", reader)
                STARTHOUR -> result1 = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startHour", "startHour", reader)
                -1 -> {
                    // Skipping both the name and the value keeps the reader aligned on the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Neither hour is checked against the other, so {"endHour":9,"startHour":17} builds a DTO
        // with end before start.
        return TimeGroupDTO(
            endHour = result0 ?: throw Util.missingProperty("endHour", "endHour", reader),
            startHour = result1 ?: throw Util.missingProperty("startHour", "startHour", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: TimeGroupDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("endHour")
            intAdapter.toJson(this, value_.endHour)
            name("startHour")
            intAdapter.toJson(this, value_.startHour)
            endObject()
        }
    }

    /**
     * Capacity 34 is 21 for the prefix, 12 for the type name and 1 for the parenthesis.
     */
    public override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("TimeGroupDTO").append(')')
    }

    /**
     * JSON names this adapter reads.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("endHour", "startHour")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "endHour",
    )

    private companion object {
        const val ENDHOUR = 0

        const val STARTHOUR = 1
    }
}
