/*
 * Converts between JSON objects and BookSlotRequestDTO using eight named fields. fromJson matches
 * each key against the options table, decodes its value with the shared int or string adapter into
 * a nullable local, and builds the DTO only after the object closes, so absent fields are found at
 * the end. toJson writes every field in one fixed order. Both delegate adapters are fetched once
 * from the Moshi instance when the adapter is built, and every call reuses them.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class BookSlotRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<BookSlotRequestDTO>() {
    /**
     * Each position in this list is the index that the when in fromJson switches on. For example
     * "type" is 6, so reordering this list without changing the branches would put values into the
     * wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceId", "slotDate", "slotEndDate",
        "staffId", "mobile", "email", "type", "clinicTypeId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "serviceId")

    /**
     * This one adapter serves all seven string fields; the name passed is only the first field
     * that uses it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "slotDate")

    override fun fromJson(reader: JsonReader): BookSlotRequestDTO {
        // Each local stays null until its key is read, and a repeated key overwrites the earlier
        // value.
        var serviceId: Int? = null
        var slotDate: String? = null
        var slotEndDate: String? = null
        var staffId: String? = null
        var mobile: String? = null
        var email: String? = null
        var type: String? = null
        var clinicTypeId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails here at once instead of being treated like an absent field.
                0 -> serviceId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceId", "serviceId", reader)
                1 -> slotDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("slotDate", "slotDate", reader)
                2 -> slotEndDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("slotEndDate", "slotEndDate", reader)
                3 -> staffId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("staffId", "staffId", reader)
                4 -> mobile = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mobile", "mobile", reader)
                5 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
                6 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                7 -> clinicTypeId = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("clinicTypeId", "clinicTypeId", reader)
                -1 -> {
                    // On -1, selectName has not consumed the unknown name, so both the name and
                    // its value must be skipped; for example {"note":1} is ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null means its key never appeared. The checks run in constructor
        // order, so the first absent field is the one reported.
        return BookSlotRequestDTO(
            serviceId = serviceId ?: throw Util.missingProperty("serviceId", "serviceId", reader),
            slotDate = slotDate ?: throw Util.missingProperty("slotDate", "slotDate", reader),
            slotEndDate = slotEndDate ?: throw Util.missingProperty("slotEndDate", "slotEndDate", reader),
            staffId = staffId ?: throw Util.missingProperty("staffId", "staffId", reader),
            mobile = mobile ?: throw Util.missingProperty("mobile", "mobile", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader),
            clinicTypeId = clinicTypeId ?: throw Util.missingProperty("clinicTypeId", "clinicTypeId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BookSlotRequestDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceId")
        intAdapter.toJson(writer, value_.serviceId)
        writer.name("slotDate")
        stringAdapter.toJson(writer, value_.slotDate)
        writer.name("slotEndDate")
        stringAdapter.toJson(writer, value_.slotEndDate)
        writer.name("staffId")
        stringAdapter.toJson(writer, value_.staffId)
        writer.name("mobile")
        stringAdapter.toJson(writer, value_.mobile)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("clinicTypeId")
        stringAdapter.toJson(writer, value_.clinicTypeId)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("BookSlotRequestDTO").append(')')
        }
}
