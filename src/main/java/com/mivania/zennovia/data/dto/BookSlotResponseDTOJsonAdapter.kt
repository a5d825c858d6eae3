/*
 * Reads and writes BookSlotResponseDTO as a JSON object with bookingId, startDateTime and
 * slotEndDate. fromJson collects each recognised key into a nullable local and skips unknown keys.
 * It builds the DTO after endObject, and fails if any of the three is absent or null. toJson emits
 * the three fields in that same order. The int and string delegates are taken from Moshi once and
 * shared by every call.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookSlotResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BookSlotResponseDTO>() {
    /**
     * Indices 0, 1 and 2 here must match the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "startDateTime", "slotEndDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "bookingId")

    /**
     * Shared by both string fields, startDateTime and slotEndDate.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDateTime")

    override fun fromJson(reader: JsonReader): BookSlotResponseDTO {
        var bookingId: Int? = null
        var startDateTime: String? = null
        var slotEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bookingId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bookingId", "bookingId", reader)
                1 -> startDateTime = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startDateTime", "startDateTime", reader)
                2 -> slotEndDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("slotEndDate", "slotEndDate", reader)
                -1 -> {
                    // On -1 the unknown name is still unread, so it is skipped together with its
                    // value before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"bookingId":7,"startDateTime":"x"} gets here with slotEndDate still null,
        // so missingProperty fails on slotEndDate.
        return BookSlotResponseDTO(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId", "bookingId", reader),
            startDateTime = startDateTime ?: throw Util.missingProperty("startDateTime", "startDateTime", reader),
            slotEndDate = slotEndDate ?: throw Util.missingProperty("slotEndDate", "slotEndDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookSlotResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        intAdapter.toJson(writer, value_.bookingId)
        writer.name("startDateTime")
        stringAdapter.toJson(writer, value_.startDateTime)
        writer.name("slotEndDate")
        stringAdapter.toJson(writer, value_.slotEndDate)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(41) {
            append("GeneratedJsonAdapter(").append("BookSlotResponseDTO").append(')')
        }
}
