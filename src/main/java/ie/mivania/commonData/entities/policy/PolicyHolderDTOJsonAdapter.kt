/*
 * Maps PolicyHolderDTO to and from a JSON object whose only field is the required string personId.
 * Parsing skips any other key and throws if personId is null or absent. If personId repeats, its
 * last value is kept. Writing emits just that one key.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyHolderDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyHolderDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("personId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "personId")

    override fun fromJson(reader: JsonReader): PolicyHolderDTO {
        var personId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A numeric personId such as 42 is read as the string "42", because the reader
                // returns numbers in string form.
                0 -> personId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("personId", "personId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PolicyHolderDTO(personId ?: throw Util.missingProperty("personId", "personId",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: PolicyHolderDTO?) {
        // Writing a null holder throws NullPointerException instead of emitting JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("personId")
        this.stringAdapter.toJson(writer, value.personId)
        writer.endObject()
    }

    override fun toString(): String {
        // 37 is the exact length of the result: 21 + 15 + 1.
        val sb = StringBuilder(37)
        sb.append("GeneratedJsonAdapter(").append("PolicyHolderDTO").append(')')
        return sb.toString()
    }
}
