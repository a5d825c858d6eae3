/*
 * Converts between JSON objects and MeldavexCyteRelDTO with Moshi, reading and writing the keys in
 * options and mapping them onto differently named properties, such as categoryId to partnerId and
 * rewards to vouchers. The per-type adapters are fetched from Moshi once, at construction, and
 * both directions share them. fromJson collects each value into a local and builds the DTO only
 * after the object closes, throwing when a required value is null or absent. toJson writes all ten
 * keys in the same order as options.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MeldavexCyteRelDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MeldavexCyteRelDTO>() {
    /**
     * selectName returns the index of a key in this list, and the when branches in fromJson match
     * on that index. Reordering or inserting a key would route values into the wrong properties;
     * for example, "brandOnline" is index 6 and fills isOnline.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("categoryId",
        "categoryName", "brandAvailable", "shortDescription", "instructions",
        "termsAndConditions", "brandOnline", "brandPhysical", "brandImageUrl",
        "rewards")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "partnerId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "partnerName")

    /**
     * Each value type gets one adapter, reused for every field of that type, so this one handles
     * brandAvailable, brandOnline and brandPhysical.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
        "brandAvailable")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    /**
     * Serves both instructions and termsAndConditions, and a JSON null leaves the property null
     * instead of failing.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "instructions")

    private val listOfVoucherDTOAdapter: JsonAdapter<List<VoucherDTO>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VoucherDTO::class.java),
            emptySet(), "vouchers")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MeldavexCyteRelDTO").append(')') }

    /**
     * Locals start null, so after the loop null means the key never appeared. A repeated key
     * overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): MeldavexCyteRelDTO {
        var partnerId: Int? = null
        var partnerName: String? = null
        var brandAvailable: Boolean? = null
        var description: String? = null
        var instructions: List<String>? = null
        var terms: List<String>? = null
        var isOnline: Boolean? = null
        var inStore: Boolean? = null
        var imageUrl: String? = null
        var vouchers: List<VoucherDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name matched no option and is still unread, which is why that branch
            // must skip it.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key, such as "categoryId": null, fails here,
                    // naming both the property and the JSON key.
                    partnerId = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("partnerId", "categoryId", reader)
                }
                1 -> {
                    partnerName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("partnerName", "categoryName", reader)
                }
                2 -> {
                    brandAvailable = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("brandAvailable", "brandAvailable", reader)
                }
                3 -> {
                    // Nullable fields accept an explicit JSON null and also stay null when the key
                    // is missing.
                    description = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    instructions = nullableListOfStringAdapter.fromJson(reader)
                }
                5 -> {
                    terms = nullableListOfStringAdapter.fromJson(reader)
                }
                6 -> {
                    isOnline = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("isOnline", "brandOnline", reader)
                }
                7 -> {
                    inStore = booleanAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("inStore", "brandPhysical", reader)
                }
                8 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    vouchers = listOfVoucherDTOAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("vouchers", "rewards", reader)
                }
                -1 -> {
                    // Both the unknown name and its whole value, nested or not, are skipped, so
                    // the next pass starts at the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A required value still null here was absent from the object, so missingProperty is
        // thrown.
        return MeldavexCyteRelDTO(
            partnerId = partnerId ?: throw Util.missingProperty("partnerId", "categoryId", reader),
            partnerName = partnerName ?: throw Util.missingProperty("partnerName", "categoryName",
                reader),
            brandAvailable = brandAvailable ?: throw Util.missingProperty("brandAvailable",
                "brandAvailable", reader),
            description = description,
            instructions = instructions,
            terms = terms,
            isOnline = isOnline ?: throw Util.missingProperty("isOnline", "brandOnline", reader),
            inStore = inStore ?: throw Util.missingProperty("inStore", "brandPhysical", reader),
            imageUrl = imageUrl,
            vouchers = vouchers ?: throw Util.missingProperty("vouchers", "rewards", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: MeldavexCyteRelDTO?) {
        // The message points to nullSafe(), which deals with null before this method is reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Nullable properties go through their nullable adapters, so a null description is handed
        // to the writer as a JSON null.
        writer.beginObject()
        writer.name("categoryId")
        intAdapter.toJson(writer, value.partnerId)
        writer.name("categoryName")
        stringAdapter.toJson(writer, value.partnerName)
        writer.name("brandAvailable")
        booleanAdapter.toJson(writer, value.brandAvailable)
        writer.name("shortDescription")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("instructions")
        nullableListOfStringAdapter.toJson(writer, value.instructions)
        writer.name("termsAndConditions")
        nullableListOfStringAdapter.toJson(writer, value.terms)
        writer.name("brandOnline")
        booleanAdapter.toJson(writer, value.isOnline)
        writer.name("brandPhysical")
        booleanAdapter.toJson(writer, value.inStore)
        writer.name("brandImageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("rewards")
        listOfVoucherDTOAdapter.toJson(writer, value.vouchers)
        writer.endObject()
    }
}
