/*
 * Converts PolicyCoversetDTO to and from a JSON object with benefits, coversetId and coversetName,
 * all required and non-null. fromJson loops over the object's keys, stores each recognised value
 * in a nullable local and skips unknown keys. After endObject it builds the DTO, or throws for the
 * first missing field in constructor order. toJson writes the three keys in declaration order and
 * hands the benefits list to Moshi's adapter for PolicyBenefitDTO lists.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PolicyCoversetDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PolicyCoversetDTO>() {
    /**
     * Positions 0 to 2 must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("benefits", "coversetId",
            "coversetName")

    private val listOfPolicyBenefitDTOAdapter: JsonAdapter<List<PolicyBenefitDTO>> =
            moshi.adapter<List<PolicyBenefitDTO>>(Types.newParameterizedType(List::class.java,
            PolicyBenefitDTO::class.java), emptySet(), "benefits")

    /**
     * Shared by coversetId and coversetName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "coversetId")

    override fun fromJson(reader: JsonReader): PolicyCoversetDTO {
        var benefits: List<PolicyBenefitDTO>? = null
        var coversetId: String? = null
        var coversetName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for benefits throws rather than defaulting to an empty list. An
                // empty array [] is accepted.
                0 -> benefits = this.listOfPolicyBenefitDTOAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("benefits", "benefits", reader)
                1 -> coversetId = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coversetId", "coversetId", reader)
                2 -> coversetName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("coversetName", "coversetName", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If coversetId and coversetName are both missing, the error names coversetId, because the
        // arguments are evaluated left to right.
        return PolicyCoversetDTO(benefits ?: throw Util.missingProperty("benefits", "benefits",
                reader), coversetId ?: throw Util.missingProperty("coversetId", "coversetId",
                reader), coversetName ?: throw Util.missingProperty("coversetName", "coversetName",
                reader))
    }

    override fun toJson(writer: JsonWriter, value: PolicyCoversetDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("benefits")
        this.listOfPolicyBenefitDTOAdapter.toJson(writer, value.benefits)
        writer.name("coversetId")
        this.stringAdapter.toJson(writer, value.coversetId)
        writer.name("coversetName")
        this.stringAdapter.toJson(writer, value.coversetName)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 = 21 for "GeneratedJsonAdapter(" + 17 for "PolicyCoversetDTO" + 1 for the closing
        // parenthesis.
        val sb = StringBuilder(39)
        sb.append("GeneratedJsonAdapter(").append("PolicyCoversetDTO").append(')')
        return sb.toString()
    }
}
