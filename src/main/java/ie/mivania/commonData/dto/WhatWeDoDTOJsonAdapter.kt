/*
 * Reads and writes WhatWeDoDTO as a JSON object with a required integer order and a required
 * string description. fromJson parses each field through its own delegate. It rejects a null value
 * as soon as it is read and rejects an absent key once the object closes. toJson writes both
 * fields in a fixed order.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WhatWeDoDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WhatWeDoDTO>() {

    /**
     * Index 0 maps to order and index 1 to description, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("order", "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "order")

    /**
     * A non-null String adapter, because description is required here, unlike the nullable strings
     * of the screening config.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    override fun fromJson(reader: JsonReader): WhatWeDoDTO {
        var order: Int? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order",
                        reader)
                }
                1 -> {
                    // If the delegate yields null, the read fails here with an error naming
                    // description.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description", "description", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"order": 2} is read to the end and then fails with a missing-property
        // error for description, while {"description": "x", "order": 1, "extra": true} succeeds
        // and the extra key is skipped.
        return WhatWeDoDTO(
            order = order ?: throw Util.missingProperty("order", "order", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WhatWeDoDTO?) {
        // A null root value is rejected; wrapping the adapter with nullSafe() is needed to write
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 33 is 21 prefix characters, 11 for WhatWeDoDTO and 1 for the
        // parenthesis.
        return buildString(33) {
            append("GeneratedJsonAdapter(").append("WhatWeDoDTO").append(')')
        }
    }
}
