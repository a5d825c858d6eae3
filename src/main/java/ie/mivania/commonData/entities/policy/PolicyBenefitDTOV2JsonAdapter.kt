/*
 * Converts PolicyBenefitDTOV2 to and from a JSON object with the keys cohort, heading, imageCode,
 * priority and content, using Moshi. fromJson walks the object's keys and keeps each value in a
 * nullable local. It builds the DTO only after endObject, so a missing required key is reported
 * after the whole object has been read. cohort, heading, imageCode and priority must be present
 * and non-null, while content may be absent or null. toJson writes all five keys in a fixed order.
 */
package ie.mivania.commonData.entities.policy

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PolicyBenefitDTOV2JsonAdapter(moshi: Moshi) : JsonAdapter<PolicyBenefitDTOV2>() {
    /**
     * The fromJson branches match on these positions, from 0 for cohort to 4 for content, so
     * reordering the names means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cohort", "heading", "imageCode",
            "priority", "content")

    /**
     * This one non-null String adapter is shared by cohort, heading and imageCode, despite its
     * cohort label.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cohort")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "priority")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "content")

    override fun fromJson(reader: JsonReader): PolicyBenefitDTOV2 {
        var cohort: String? = null
        var heading: String? = null
        var imageCode: String? = null
        var priority: Int? = null
        var content: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null for a required key fails at once and names the field. If a key
                // repeats, the last value wins.
                0 -> cohort = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cohort", "cohort", reader)
                1 -> heading = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("heading", "heading", reader)
                2 -> imageCode = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("imageCode", "imageCode", reader)
                3 -> priority = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("priority", "priority", reader)
                4 -> content = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PolicyBenefitDTOV2(cohort ?: throw Util.missingProperty("cohort", "cohort", reader),
                heading ?: throw Util.missingProperty("heading", "heading", reader),
                imageCode ?: throw Util.missingProperty("imageCode", "imageCode", reader),
                priority ?: throw Util.missingProperty("priority", "priority", reader), content)
    }

    override fun toJson(writer: JsonWriter, value: PolicyBenefitDTOV2?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cohort")
        this.stringAdapter.toJson(writer, value.cohort)
        writer.name("heading")
        this.stringAdapter.toJson(writer, value.heading)
        writer.name("imageCode")
        this.stringAdapter.toJson(writer, value.imageCode)
        writer.name("priority")
        this.intAdapter.toJson(writer, value.priority)
        writer.name("content")
        this.nullableStringAdapter.toJson(writer, value.content)
        writer.endObject()
    }

    override fun toString(): String {
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("PolicyBenefitDTOV2").append(')')
        return sb.toString()
    }
}
