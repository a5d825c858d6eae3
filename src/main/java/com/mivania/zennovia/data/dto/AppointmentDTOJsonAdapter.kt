/*
 * Reads and writes AppointmentDTO as a JSON object with the keys bookingId, bookingStartDate and
 * bookingEndDate, and hands each value to Moshi's Int or String adapter. fromJson gathers the
 * fields into nullable locals in whatever key order arrives and skips unknown keys. It builds the
 * DTO only after the object closes, so a null or absent field fails with a JsonDataException.
 * toJson writes the three keys in a fixed order and refuses a null value.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AppointmentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AppointmentDTO>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0, 1
     * and 2 depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bookingId", "bookingStartDate", "bookingEndDate")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "bookingId"
    )

    /**
     * One String adapter is shared by both date fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "bookingStartDate"
    )

    override fun fromJson(reader: JsonReader): AppointmentDTO {
        var bookingId: Int? = null
        var bookingStartDate: String? = null
        var bookingEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options; if a key appears twice, the later
            // value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> bookingId = intAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "bookingId",
                    "bookingId",
                    reader
                )
                1 -> bookingStartDate = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "bookingStartDate",
                    "bookingStartDate",
                    reader
                )
                2 -> bookingEndDate = stringAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "bookingEndDate",
                    "bookingEndDate",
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
        // A key that never appeared leaves its local null. For example, JSON without
        // bookingEndDate throws missingProperty here, after the whole object has been consumed.
        return AppointmentDTO(
            bookingId = bookingId ?: throw Util.missingProperty("bookingId",
                    "bookingId", reader),
            bookingStartDate = bookingStartDate ?: throw Util.missingProperty("bookingStartDate",
                    "bookingStartDate", reader),
            bookingEndDate = bookingEndDate ?: throw Util.missingProperty("bookingEndDate",
                    "bookingEndDate", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AppointmentDTO?) {
        // Null is refused rather than written as JSON null, so callers that need nulls must wrap
        // this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bookingId")
        intAdapter.toJson(writer, value_.bookingId)
        writer.name("bookingStartDate")
        stringAdapter.toJson(writer, value_.bookingStartDate)
        writer.name("bookingEndDate")
        stringAdapter.toJson(writer, value_.bookingEndDate)
        writer.endObject()
    }

    /**
     * 36 is the initial builder capacity and equals the result's length: 21 characters for the
     * prefix, 14 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("AppointmentDTO").append(')')
    }
}
