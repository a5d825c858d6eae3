/*
 * Converts AvailableSlotDTO to and from a JSON object keyed staffId, slotDateTime and slotEndDate,
 * all handled by a single Moshi String adapter. fromJson accepts the keys in any order, ignores
 * unknown ones, and fails if any of the three is null or absent. toJson always emits all three
 * keys in a fixed order.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AvailableSlotDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AvailableSlotDTO>() {
    /**
     * Each name's position in this list is the index that selectName returns and that the when
     * below matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("staffId", "slotDateTime", "slotEndDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "staffId"
    )

    override fun fromJson(reader: JsonReader): AvailableSlotDTO {
        var staffId: String? = null
        var slotDateTime: String? = null
        var slotEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped. A null value for a
            // known key throws at once, before the object is finished.
            when (reader.selectName(options)) {
                0 -> staffId = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("staffId", "staffId", reader)
                1 -> slotDateTime = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "slotDateTime",
                    "slotDateTime",
                    reader
                )
                2 -> slotEndDate = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "slotEndDate",
                    "slotEndDate",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The arguments are checked in declaration order, so when several keys are missing, the
        // error names staffId first.
        return AvailableSlotDTO(
            staffId = staffId ?: throw Util.missingProperty("staffId", "staffId", reader),
            slotDateTime = slotDateTime ?: throw Util.missingProperty("slotDateTime",
                    "slotDateTime", reader),
            slotEndDate = slotEndDate ?: throw Util.missingProperty("slotEndDate",
                    "slotEndDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailableSlotDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("staffId")
        stringAdapter.toJson(writer, value_.staffId)
        writer.name("slotDateTime")
        stringAdapter.toJson(writer, value_.slotDateTime)
        writer.name("slotEndDate")
        stringAdapter.toJson(writer, value_.slotEndDate)
        writer.endObject()
    }

    /**
     * 38 is the exact length of the result: a 21-character prefix, a 16-character class name and
     * the closing parenthesis. It is used as the initial capacity.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("AvailableSlotDTO").append(')')
    }
}
