/*
 * Converts ConsentsRequestDTO to and from JSON. The three consent flags are required: each must be
 * present and non-null, or fromJson throws. personId may be absent or null, and either case leaves
 * it null. toJson writes all four keys in a fixed order, whatever order the input used.
 */
package ie.mivania.commonData.entities.consents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ConsentsRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ConsentsRequestDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("consentAdvisory",
        "consentMarketing",
        "consentSurveys",
        "personId")

    /**
     * One boolean adapter serves all three consent flags; the name consentAdvisory is only used
     * for the lookup.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(),
        "consentAdvisory")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "personId")

    /**
     * 40 is the exact length of GeneratedJsonAdapter(ConsentsRequestDTO).
     */
    override fun toString(): String {
        return StringBuilder(40).append("GeneratedJsonAdapter(").append("ConsentsRequestDTO")
            .append(')').toString()
    }

    /**
     * An explicit null on a flag throws inside the loop. A flag that never appears throws after
     * endObject. For example, {"consentAdvisory":true,"consentMarketing":false} fails on the
     * missing consentSurveys.
     */
    override fun fromJson(reader: JsonReader): ConsentsRequestDTO {
        var consentAdvisory: Boolean? = null
        var consentMarketing: Boolean? = null
        var consentSurveys: Boolean? = null
        var personId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentAdvisory = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("consentAdvisory", "consentAdvisory", reader)
                1 -> consentMarketing = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("consentMarketing", "consentMarketing", reader)
                2 -> consentSurveys = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("consentSurveys", "consentSurveys", reader)
                3 -> personId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The flags are checked in the order advisory, marketing, surveys, so the first missing
        // one is the one reported; personId is passed through unchecked.
        return ConsentsRequestDTO(
            consentAdvisory = consentAdvisory ?: throw Util.missingProperty("consentAdvisory",
                "consentAdvisory", reader),
            consentMarketing = consentMarketing ?: throw Util.missingProperty("consentMarketing",
                "consentMarketing", reader),
            consentSurveys = consentSurveys ?: throw Util.missingProperty("consentSurveys",
                "consentSurveys", reader),
            personId = personId
        )
    }

    /**
     * A null DTO throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ConsentsRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consentAdvisory")
        booleanAdapter.toJson(writer, value.consentAdvisory)
        writer.name("consentMarketing")
        booleanAdapter.toJson(writer, value.consentMarketing)
        writer.name("consentSurveys")
        booleanAdapter.toJson(writer, value.consentSurveys)
        writer.name("personId")
        nullableStringAdapter.toJson(writer, value.personId)
        writer.endObject()
    }
}
