/*
 * Reads and writes CommonClaimDataDTO as a JSON object with seven required keys, four strings and
 * three booleans. A single string adapter and a single boolean adapter, both taken from the given
 * Moshi instance, serve every field of their type. fromJson gathers values into nullable locals
 * while it scans keys in any order and skips unknown keys. After endObject it checks that each
 * field was seen, so the DTO is built only when all seven are present and non-null. toJson emits
 * the keys in the same order as the options list.
 */
package com.mivania.tordetor.data.net

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CommonClaimDataDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CommonClaimDataDTO>() {
    /**
     * Positions 0 to 6 in this list are the values selectName returns, so reordering the names
     * here requires reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("uuid", "policyHolderPartnerId",
        "policyNumber", "email", "consentAdvisory", "consentSurveys", "consentMarketing")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "uuid")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "consentAdvisory")

    /**
     * Every local starts as null, which stands for "key not seen yet". The checks after the loop
     * rely on that to tell a missing key from a read value.
     */
    override fun fromJson(reader: JsonReader): CommonClaimDataDTO {
        var uuid: String? = null
        var policyHolderPartnerId: String? = null
        var policyNumber: String? = null
        var email: String? = null
        var consentAdvisory: Boolean? = null
        var consentSurveys: Boolean? = null
        var consentMarketing: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one, because each
                // match simply assigns again.
                0 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid",
                    "uuid", reader)
                1 -> policyHolderPartnerId = stringAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("policyHolderPartnerId", "policyHolderPartnerId", reader)
                2 -> policyNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "policyNumber", "policyNumber", reader)
                3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email",
                    "email", reader)
                // The three consent flags share booleanAdapter and have no default, so each one
                // must appear in the JSON; false is not assumed.
                4 -> consentAdvisory = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("consentAdvisory", "consentAdvisory", reader)
                5 -> consentSurveys = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("consentSurveys", "consentSurveys", reader)
                6 -> consentMarketing = booleanAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("consentMarketing", "consentMarketing", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the unknown name and its value keeps the reader on the next
                    // key, so extra server fields do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with all six other keys valid but no consentMarketing still fails
        // here with missingProperty naming consentMarketing.
        return CommonClaimDataDTO(
            uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
            policyHolderPartnerId = policyHolderPartnerId ?: throw
            Util.missingProperty("policyHolderPartnerId", "policyHolderPartnerId", reader),
            policyNumber = policyNumber ?: throw Util.missingProperty("policyNumber",
                "policyNumber", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            consentAdvisory = consentAdvisory ?: throw Util.missingProperty("consentAdvisory",
                "consentAdvisory", reader),
            consentSurveys = consentSurveys ?: throw Util.missingProperty("consentSurveys",
                "consentSurveys", reader),
            consentMarketing = consentMarketing ?: throw Util.missingProperty("consentMarketing",
                "consentMarketing", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommonClaimDataDTO?) {
        if (value_ == null) {
            // A null DTO is refused instead of being written as JSON null; the nullSafe wrapper is
            // needed for that.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written unconditionally, so the output always carries all seven keys, the
        // same set that fromJson requires.
        writer.beginObject()
        writer.name("uuid")
        stringAdapter.toJson(writer, value_.uuid)
        writer.name("policyHolderPartnerId")
        stringAdapter.toJson(writer, value_.policyHolderPartnerId)
        writer.name("policyNumber")
        stringAdapter.toJson(writer, value_.policyNumber)
        writer.name("email")
        stringAdapter.toJson(writer, value_.email)
        writer.name("consentAdvisory")
        booleanAdapter.toJson(writer, value_.consentAdvisory)
        writer.name("consentSurveys")
        booleanAdapter.toJson(writer, value_.consentSurveys)
        writer.name("consentMarketing")
        booleanAdapter.toJson(writer, value_.consentMarketing)
        writer.endObject()
    }

    /**
     * Returns a fixed label naming the target type, so adapters can be told apart in debugging
     * output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(" + "CommonClaimDataDTO" + ")"
}
