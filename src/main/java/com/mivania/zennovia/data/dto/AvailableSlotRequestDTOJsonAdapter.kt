/*
 * Converts AvailableSlotRequestDTO to and from a JSON object with four required fields: slotDate,
 * slotEndDate and clinicTypeId as strings, and serviceId as an int. Reading matches each key
 * against a prebuilt options table and stores its value in a nullable local. The DTO is built only
 * after the object closes, so the order of keys in the JSON does not matter. Writing emits the
 * four fields in a fixed order through the same string and int adapters, which are created once in
 * the constructor.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "DEPRECATION")
class AvailableSlotRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AvailableSlotRequestDTO>() {
    /**
     * fromJson's when branches rely on this order: 0 is slotDate, 1 is slotEndDate, 2 is serviceId
     * and 3 is clinicTypeId, so reordering these names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "slotDate",
        "slotEndDate",
        "serviceId",
        "clinicTypeId"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "slotDate")

    /**
     * Only serviceId uses this adapter; all three string fields share stringAdapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "serviceId")

    @Suppress("DEPRECATION")
    override fun fromJson(reader: JsonReader): AvailableSlotRequestDTO {
        // Each local stays null until its key is read, so a null left after the loop means the key
        // never appeared.
        var slotDate: String? = null
        var slotEndDate: String? = null
        var serviceId: Int? = null
        var clinicTypeId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, and that key is skipped with its
            // value, so an extra key such as "staffId" is ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null fails here with unexpectedNull, which is separate from an
                // absent key that fails later with missingProperty; if a key repeats, the last
                // value wins.
                0 -> slotDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slotDate",
                    "slotDate", reader)
                1 -> slotEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "slotEndDate",
                    "slotEndDate", reader)
                2 -> serviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "serviceId",
                    "serviceId", reader)
                3 -> clinicTypeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "clinicTypeId",
                    "clinicTypeId", reader)
            }
        }
        reader.endObject()
        // Fields are checked in argument order, so a body with only slotDate and serviceId fails
        // on slotEndDate first.
        return AvailableSlotRequestDTO(
            slotDate = slotDate ?: throw Util.missingProperty("slotDate", "slotDate", reader),
            slotEndDate = slotEndDate ?: throw Util.missingProperty("slotEndDate", "slotEndDate",
                reader),
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
            clinicTypeId = clinicTypeId ?: throw Util.missingProperty("clinicTypeId",
                "clinicTypeId", reader)
        )
    }

    /**
     * A null value is rejected instead of written as JSON null; callers that need nullable output
     * use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: AvailableSlotRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("slotDate")
        stringAdapter.toJson(writer, value_.slotDate)
        writer.name("slotEndDate")
        stringAdapter.toJson(writer, value_.slotEndDate)
        writer.name("serviceId")
        intAdapter.toJson(writer, value_.serviceId)
        writer.name("clinicTypeId")
        stringAdapter.toJson(writer, value_.clinicTypeId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"AvailableSlotRequestDTO"})"
    }
}
