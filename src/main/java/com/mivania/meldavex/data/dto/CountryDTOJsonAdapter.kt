/*
 * Converts CountryDTO to and from a JSON object with keys name, code and phone_code. Reading
 * gathers the three strings into locals in any key order, skips unknown keys, and builds the DTO
 * once the object is closed. All three fields are required and must not be null. Writing always
 * emits all three keys in that fixed order.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CountryDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CountryDTO>() {

    /**
     * Positions here are the selectName results matched below: 0 is name, 1 is code, 2 is
     * phone_code.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "code", "phone_code")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): CountryDTO {

        var name: String? = null
        var code: String? = null
        var phoneCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                // A phone_code that is present but null fails here, while one that is absent fails
                // only after the loop, through missingProperty.
                2 -> phoneCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneCode", "phone_code", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CountryDTO(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        phoneCode = phoneCode ?: throw Util.missingProperty("phoneCode", "phone_code", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CountryDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("code")
        stringAdapter.toJson(writer, value_.code)
        writer.name("phone_code")
        stringAdapter.toJson(writer, value_.phoneCode)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(32) {
            append("GeneratedJsonAdapter(").append("CountryDTO").append(')')
        }
    }
}
