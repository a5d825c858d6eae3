/*
 * Reads and writes PolicyBenefitResponseDTOV2 as a JSON object that holds one required content
 * array. Each element goes to whatever adapter Moshi supplies for PolicyBenefitDTOV2. Other keys
 * are skipped, and an empty array gives an empty list.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicyBenefitResponseDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<PolicyBenefitResponseDTOV2>() {
    private val options: JsonReader.Options = JsonReader.Options.of("content")

    /**
     * The adapter is built from List<PolicyBenefitDTOV2> as a parameterized type, so Moshi
     * resolves the element adapter instead of a raw list adapter.
     */
    private val listOfPolicyBenefitDTOV2Adapter: JsonAdapter<List<PolicyBenefitDTOV2>> =
            moshi.adapter<List<PolicyBenefitDTOV2>>(Types.newParameterizedType(List::class.java,
            PolicyBenefitDTOV2::class.java), emptySet(), "content")

    override fun fromJson(reader: JsonReader): PolicyBenefitResponseDTOV2 {
        var content: List<PolicyBenefitDTOV2>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> content = this.listOfPolicyBenefitDTOV2Adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("content", "content", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PolicyBenefitResponseDTOV2(content ?: throw Util.missingProperty("content", "content", reader))
    }

    override fun toJson(writer: JsonWriter, value: PolicyBenefitResponseDTOV2?) {
        // A null response cannot be written directly. Callers who want null output need the
        // nullSafe wrapper that the message names.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("content")
        this.listOfPolicyBenefitDTOV2Adapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        // 48 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 26 for the class
        // name and 1 for the closing parenthesis.
        val sb = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(").append("PolicyBenefitResponseDTOV2").append(')')
        return sb.toString()
    }
}
