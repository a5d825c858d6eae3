/*
 * Reads and writes AvailableSlotResponseDTO as a JSON object with a required "available" array of
 * AvailableSlotDTO and a required int "totalCount". Each array element is handled by whatever
 * adapter Moshi supplies for AvailableSlotDTO, obtained through a parameterized List type. Values
 * are collected while scanning keys in any order, and the DTO is built only once the object
 * closes.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AvailableSlotResponseDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableSlotResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "available",
        "totalCount")

    /**
     * Java generics are erased at runtime, so the List<AvailableSlotDTO> type is described with
     * Types.newParameterizedType to get an adapter that knows its element type.
     */
    private val listOfAvailableSlotDTOAdapter: JsonAdapter<List<AvailableSlotDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AvailableSlotDTO::class.java),
            emptySet(), "available")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "totalCount")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AvailableSlotResponseDTO {
        var available: List<AvailableSlotDTO>? = null
        var totalCount: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A result of -1 means an unlisted key, which is skipped with its value; 0 and 1
            // follow the order of the options above.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // "available": null throws unexpectedNull, while an empty array [] is accepted and
                // gives an empty list.
                0 -> available = listOfAvailableSlotDTOAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("available", "available", reader)
                1 -> totalCount = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("totalCount", "totalCount", reader)
            }
        }
        reader.endObject()
        // Both keys are required, so {"available": []} on its own fails with missingProperty for
        // totalCount.
        return AvailableSlotResponseDTO(
            available = available ?: throw Util.missingProperty("available", "available",
                reader),
            totalCount = totalCount ?: throw Util.missingProperty("totalCount", "totalCount",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AvailableSlotResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available")
        listOfAvailableSlotDTOAdapter.toJson(writer, value_.available)
        writer.name("totalCount")
        intAdapter.toJson(writer, value_.totalCount)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AvailableSlotResponseDTO"})"
    }
}
