/*
 * Converts Step1DisabledCardDTO to and from a JSON object with four required keys: description1,
 * description2, order and title. fromJson collects each value into its own nullable local, rejects
 * an explicit null at once, and builds the DTO only after the whole object is read, so any absent
 * key fails there. toJson writes the four keys in the same order through the same two adapters.
 */
package com.mivania.zennovia.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("UNCHECKED_CAST")
public class Step1DisabledCardDTOJsonAdapter(moshi: Moshi) : JsonAdapter<Step1DisabledCardDTO>() {
    public override fun fromJson(reader: JsonReader): Step1DisabledCardDTO {
        var result0: String? = null
        var result1: String? = null
        var result2: Int? = null
        var result3: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The index from selectName follows the order of names in options, so description1
            // gives 0 and title gives 3. If the companion constants and that list fall out of
            // step, values land in the wrong field.
            when (reader.selectName(options)) {
                DESCRIPTION1 -> result0 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description1", "description1", reader)
                DESCRIPTION2 -> result1 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description2", "description2", reader)
                ORDER -> result2 = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("order", "order", reader)
                TITLE -> result3 = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("title", "title", reader)
                -1 -> {
                    // An unknown key and its value are discarded together, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys are checked in parameter order, so the error names the first missing field:
        // with only title present, the error reports description1.
        return Step1DisabledCardDTO(
            description1 = result0 ?: throw Util.missingProperty("description1", "description1", reader),
            description2 = result1 ?: throw Util.missingProperty("description2", "description2", reader),
            order = result2 ?: throw Util.missingProperty("order", "order", reader),
            title = result3 ?: throw Util.missingProperty("title", "title", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: Step1DisabledCardDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        with(writer) {
            beginObject()
            name("description1")
            stringAdapter.toJson(this, value_.description1)
            name("description2")
            stringAdapter.toJson(this, value_.description2)
            name("order")
            intAdapter.toJson(this, value_.order)
            name("title")
            stringAdapter.toJson(this, value_.title)
            endObject()
        }
    }

    /**
     * Capacity 42 is 21 for the prefix, 20 for the type name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("Step1DisabledCardDTO").append(')')
    }

    /**
     * JSON names this adapter reads.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "description1",
        "description2",
        "order",
        "title",
    )

    /**
     * One String adapter serves all three text fields; "description1" is only the field name
     * passed to the lookup.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        java.lang.String::class.java,
        emptySet(),
        "description1",
    )

    /**
     * Int::class.java is the primitive int type, and the adapter for it returns a non-null Int or
     * fails on a JSON null.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "order",
    )

    private companion object {
        const val DESCRIPTION1 = 0

        const val DESCRIPTION2 = 1

        const val ORDER = 2

        const val TITLE = 3
    }
}
