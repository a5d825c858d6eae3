/*
 * Converts between GetAppointmentsResponseDTO and a JSON object whose meetings key holds a list of
 * AppointmentDTO. The list adapter comes from the Moshi instance once, at construction. fromJson
 * and toJson both go through it, and fromJson skips every other key.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [GetAppointmentsResponseDTO].
 */
@Suppress("UNCHECKED_CAST")
public class GetAppointmentsResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<GetAppointmentsResponseDTO>() {
    public override fun fromJson(reader: JsonReader): GetAppointmentsResponseDTO {
        var result: List<AppointmentDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, 0 for meetings, or -1 for any other
            // key. If meetings appears twice, the later list replaces the earlier one.
            when (reader.selectName(options)) {
                MEETINGS -> result = listOfAppointmentDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("meetings", "meetings", reader)
                -1 -> {
                    // skipName drops the unknown key and skipValue drops its whole value, nested
                    // content included, so the loop resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If meetings never appeared, result is still null and a missing-property error is thrown
        // instead of building an object.
        return GetAppointmentsResponseDTO(
            result ?: throw Util.missingProperty("meetings", "meetings", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GetAppointmentsResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("meetings")
            listOfAppointmentDTOAdapter.toJson(this, value_.meetings)
            endObject()
        }
    }

    /**
     * Capacity 48 is the exact length of the text: 21 for the prefix, 26 for the type name and 1
     * for the parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetAppointmentsResponseDTO").append(')')
    }

    /**
     * JSON names this adapter reads.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meetings")

    private val listOfAppointmentDTOAdapter: JsonAdapter<List<AppointmentDTO>> =
        moshi.adapter<List<AppointmentDTO>>(
            Types.newParameterizedType(List::class.java, AppointmentDTO::class.java),
            emptySet(),
            "meetings",
        )

    private companion object {
        const val MEETINGS = 0
    }
}
