/*
 * Converts TreatmentTypeModelDTO values to and from JSON objects through Moshi. The constructor
 * builds one delegate adapter per field type once, and both directions reuse them. fromJson scans
 * keys in any order and keeps each value in a nullable local, then builds the DTO after the object
 * closes. The JSON key isFrequentlyClaimed feeds the constructor parameter frequentlyClaimed.
 * toJson writes the four keys in the fixed order of the options list.
 */
package com.mivania.tordetor.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TreatmentTypeModelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TreatmentTypeModelDTO>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the branches
     * 0 to 3 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isFrequentlyClaimed", "name",
        "onlyGroupsAllowed", "treatmentId")

    /**
     * The boxed Boolean type lets a JSON null come back as null for this optional field; the last
     * argument is the property name used in error messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "frequentlyClaimed")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "onlyGroupsAllowed")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "treatmentId")

    override fun fromJson(reader: JsonReader): TreatmentTypeModelDTO {
        var frequentlyClaimed: Boolean? = null
        var name: String? = null
        var onlyGroupsAllowed: List<String>? = null
        var treatmentId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> frequentlyClaimed = nullableBooleanAdapter.fromJson(reader)
                // A name key that is present but null fails here with unexpectedNull, while a name
                // key that is absent is caught only after the loop by missingProperty.
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                    "name", reader)
                2 -> onlyGroupsAllowed = nullableListOfStringAdapter.fromJson(reader)
                3 -> treatmentId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "treatmentId", "treatmentId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be skipped as well as the name, so that the next hasNext and
                    // selectName start at the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"X"} without treatmentId fails with missingProperty for
        // treatmentId, while absent optional fields simply stay null.
        return TreatmentTypeModelDTO(
            frequentlyClaimed = frequentlyClaimed,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            onlyGroupsAllowed = onlyGroupsAllowed,
            treatmentId = treatmentId ?: throw Util.missingProperty("treatmentId", "treatmentId",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TreatmentTypeModelDTO?) {
        if (value_ == null) {
            // Null is refused here, so a caller that needs to write null must use the nullSafe
            // wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isFrequentlyClaimed")
        nullableBooleanAdapter.toJson(writer, value_.frequentlyClaimed)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("onlyGroupsAllowed")
        nullableListOfStringAdapter.toJson(writer, value_.onlyGroupsAllowed)
        writer.name("treatmentId")
        intAdapter.toJson(writer, value_.treatmentId)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(" + "TreatmentTypeModelDTO" + ")"
}
