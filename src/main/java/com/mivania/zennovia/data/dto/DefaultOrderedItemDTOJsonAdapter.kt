/*
 * Converts DefaultOrderedItemDTO to and from a JSON object with a description string and an
 * integer order. fromJson gathers the two values and ignores any other keys. It builds the DTO
 * only once both were seen with non-null values. toJson writes description first and then order.
 * The delegate adapters are looked up once from Moshi when the adapter is built.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DefaultOrderedItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<DefaultOrderedItemDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "order")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "order")

    override fun fromJson(reader: JsonReader): DefaultOrderedItemDTO {
        var description: String? = null
        // If a key repeats, only its last value is kept.
        var order: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> description = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                // The int delegate decides which values count as integers, and a null value stops
                // parsing here before the missing-field check.
                1 -> order = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example {"description":"a"} ends with order still null and throws missingProperty
        // for order.
        return DefaultOrderedItemDTO(
            description = description ?: throw Util.missingProperty("description", "description", reader),
            order = order ?: throw Util.missingProperty("order", "order", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DefaultOrderedItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("order")
        intAdapter.toJson(writer, value_.order)
        writer.endObject()
    }

    public override fun toString(): String =
        buildString(43) {
            append("GeneratedJsonAdapter(").append("DefaultOrderedItemDTO").append(')')
        }
}
