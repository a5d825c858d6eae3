/*
 * Reads and writes a PolicyBenefitDTO as a JSON object with Moshi. fromJson matches each key
 * against a five-name table, stores the values in locals, skips unknown keys and builds the DTO
 * once the object ends. All five fields are required: a JSON null fails at its key, and an absent
 * key fails at construction. toJson writes the five keys in table order.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PolicyBenefitDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyBenefitDTO>() {
    /**
     * Indexes 0 to 4 drive the when in fromJson, so changing this list requires renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("product", "heading",
            "imageCode", "priority", "content")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "product")

    /**
     * Int::class.java resolves to the primitive int, not the boxed Integer.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "priority")

    override fun fromJson(reader: JsonReader): PolicyBenefitDTO {
        reader.beginObject()
        var product: String? = null
        var heading: String? = null
        var imageCode: String? = null
        var priority: Int? = null
        var content: String? = null
        while (reader.hasNext()) {
            // The branches cover -1 and the five indexes, which are every value selectName can
            // return for this table.
            when (reader.selectName(options)) {
                0 -> product = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "product", "product", reader)
                1 -> heading = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("heading",
                        "heading", reader)
                2 -> imageCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "imageCode", "imageCode", reader)
                3 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
                        "priority", reader)
                4 -> content = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "content", "content", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader at the next key; leaving it
                    // would make the next selectName meet a value where a name is expected.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example:
        // {"product":"p","heading":"h","imageCode":"i","priority":2,"content":"c","extra":1}
        // builds the DTO with extra ignored, and without "content" it fails here.
        return PolicyBenefitDTO(
                product = product ?: throw Util.missingProperty("product", "product", reader),
                heading = heading ?: throw Util.missingProperty("heading", "heading", reader),
                imageCode = imageCode ?: throw Util.missingProperty("imageCode", "imageCode",
                        reader),
                priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
                content = content ?: throw Util.missingProperty("content", "content", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PolicyBenefitDTO?) {
        // Callers that need nullable support must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("product")
        stringAdapter.toJson(writer, value_.product)
        writer.name("heading")
        stringAdapter.toJson(writer, value_.heading)
        writer.name("imageCode")
        stringAdapter.toJson(writer, value_.imageCode)
        writer.name("priority")
        intAdapter.toJson(writer, value_.priority)
        writer.name("content")
        stringAdapter.toJson(writer, value_.content)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "PolicyBenefitDTO" + ')'
    }
}
