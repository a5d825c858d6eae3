/*
 * Converts PublicKeyResponseDTO to and from a JSON object holding one string field, "key".
 * fromJson scans the object's names and builds the DTO once the object closes, and toJson writes
 * that single field back.
 */
package data.entities.authorisation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PublicKeyResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PublicKeyResponseDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "key")

    override fun fromJson(reader: JsonReader): PublicKeyResponseDTO {
        var key: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for "key" and -1 for any other name, whose value is skipped, so
            // extra response fields are ignored; if "key" appears twice, the later value wins.
            when (reader.selectName(options)) {
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A "key" that is present but JSON null fails at once above; one that is absent fails only
        // here, after the whole object is read.
        return PublicKeyResponseDTO(key = key ?: throw Util.missingProperty("key", "key", reader))
    }

    override fun toJson(writer: JsonWriter, value: PublicKeyResponseDTO?) {
        if (value == null) throw NullPointerException("value was null!")
        writer.beginObject()
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.endObject()
    }
}
