/*
 * Reads and writes TimeGroupDTO as a JSON object with two required integers, startHour and
 * endHour. fromJson collects both through one shared Int adapter and builds the DTO only if both
 * were present. toJson writes them back in the same order.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TimeGroupDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TimeGroupDTO>() {

    /**
     * Index 0 maps to startHour and index 1 to endHour, matching the when branches below; any
     * other name gives -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("startHour", "endHour")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "startHour")

    override fun fromJson(reader: JsonReader): TimeGroupDTO {
        var startHour: Int? = null
        var endHour: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the delegate yields null, the read fails at once with an error that names
                    // startHour, rather than storing an absent hour.
                    startHour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startHour",
                        "startHour", reader)
                }
                1 -> {
                    endHour = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("endHour",
                        "endHour", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also consumes nested values, so unknown keys of any shape are
                    // tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Presence is checked only after the object closes, so key order does not matter; for
        // example, {"endHour": 9} parses fully and then fails with a missing-property error for
        // startHour.
        return TimeGroupDTO(
            startHour = startHour ?: throw Util.missingProperty("startHour", "startHour", reader),
            endHour = endHour ?: throw Util.missingProperty("endHour", "endHour", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TimeGroupDTO?) {
        if (value_ == null) {
            // A null root value is rejected; nullSafe() is the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("startHour")
        intAdapter.toJson(writer, value_.startHour)
        writer.name("endHour")
        intAdapter.toJson(writer, value_.endHour)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 34 is 21 prefix characters, 12 for TimeGroupDTO and 1 for the
        // parenthesis.
        return buildString(34) {
            append("GeneratedJsonAdapter(").append("TimeGroupDTO").append(')')
        }
    }
}
