/*
 * Reads and writes HowCanWeHelpWithItemDTO as a JSON object with two required keys: an integer
 * "order" and a string "description". Both locals stay null until their key is read, so the checks
 * after endObject can tell an absent key from one that was present. Writing always emits both keys
 * in the same order, so the written object reads back with the same two values.
 */
package ie.mivania.commonData.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
class HowCanWeHelpWithItemDTOJsonAdapter(moshi: Moshi) : JsonAdapter<HowCanWeHelpWithItemDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order", "description")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "order")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description"
        )
    override fun fromJson(reader: JsonReader): HowCanWeHelpWithItemDTO {
        var order__: Int? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // "order" is read through the primitive int adapter, which returns Int? here. A
                // JSON null for this required field throws at once rather than being stored.
                0 -> order__ = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order",
                    "order", reader)

                1 -> description = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                    "description", reader)
            }
        }
        reader.endObject()
        // Absence can only be known once the object is closed. For example, {"description":"x"}
        // leaves order__ null, so missingProperty is thrown for "order".
        return HowCanWeHelpWithItemDTO(order__ ?: throw
        Util.missingProperty("order", "order", reader),
                description ?: throw Util.missingProperty("description", "description", reader))
    }
    override fun toJson(writer: JsonWriter, value_: HowCanWeHelpWithItemDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        this.intAdapter.toJson(writer, value_.order)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
    override fun toString(): String {
        // The capacity matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 23
        // for "HowCanWeHelpWithItemDTO" and 1 for ')' make 45.
        val sb = StringBuilder(45)
        sb.append("GeneratedJsonAdapter(").append("HowCanWeHelpWithItemDTO")
            .append(')')
        return sb.toString()
    }
}
