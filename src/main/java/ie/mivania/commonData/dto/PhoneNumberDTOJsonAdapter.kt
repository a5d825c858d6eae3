/*
 * Reads and writes PhoneNumberDTO as a JSON object with Moshi and requires all six fields to be
 * present and non-null. fromJson matches each name against a fixed option list, decodes its value
 * with an adapter shared per type, and fails at once with unexpectedNull if a value is null. After
 * the object ends, it fails with missingProperty for any field that was never seen. Unknown names
 * are skipped. toJson writes all six fields in option-list order.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhoneNumberDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PhoneNumberDTO>() {
    /**
     * The indexes here must match the when branches in fromJson, from 0 for claimsOpeningHours
     * through 5 for productCode.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("claimsOpeningHours",
            "claimsPhoneNumber", "isDefault", "policyOpeningHours", "policyPhoneNumber",
            "productCode")

    /**
     * Shared by all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "claimsOpeningHours")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.java, emptySet(), "isDefault")

    /**
     * Builds the List<String> type at runtime, because a plain class literal cannot express the
     * element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "productCode")

    override fun toString(): String {
        return "GeneratedJsonAdapter(${"PhoneNumberDTO"})"
    }

    override fun fromJson(reader: JsonReader): PhoneNumberDTO {
        var _reader = reader
        // Locals start as null to mark a field as not yet seen; the checks after endObject turn
        // any that remain null into a missing-property error.
        var claimsOpeningHours: String? = null
        var claimsPhoneNumber: String? = null
        var isDefault: Boolean? = null
        var policyOpeningHours: String? = null
        var policyPhoneNumber: String? = null
        var productCode: List<String>? = null
        _reader.beginObject()
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    claimsOpeningHours = stringAdapter.fromJson(_reader)
                    // A field that is present but null is rejected here, before the object ends,
                    // so it is reported as an unexpected null rather than as missing.
                    if (claimsOpeningHours == null) {
                        throw Util.unexpectedNull("claimsOpeningHours", "claimsOpeningHours", _reader)
                    }
                }
                1 -> {
                    claimsPhoneNumber = stringAdapter.fromJson(_reader)
                    if (claimsPhoneNumber == null) {
                        throw Util.unexpectedNull("claimsPhoneNumber", "claimsPhoneNumber", _reader)
                    }
                }
                2 -> {
                    isDefault = booleanAdapter.fromJson(_reader)
                    if (isDefault == null) {
                        throw Util.unexpectedNull("isDefault", "isDefault", _reader)
                    }
                }
                3 -> {
                    policyOpeningHours = stringAdapter.fromJson(_reader)
                    if (policyOpeningHours == null) {
                        throw Util.unexpectedNull("policyOpeningHours", "policyOpeningHours",
                                _reader)
                    }
                }
                4 -> {
                    policyPhoneNumber = stringAdapter.fromJson(_reader)
                    if (policyPhoneNumber == null) {
                        throw Util.unexpectedNull("policyPhoneNumber", "policyPhoneNumber",
                                _reader)
                    }
                }
                5 -> {
                    // For example, {"productCode": null} throws unexpectedNull here, while an
                    // omitted productCode gets through the loop and fails at the missingProperty
                    // check after endObject.
                    productCode = listOfStringAdapter.fromJson(_reader)
                    if (productCode == null) {
                        throw Util.unexpectedNull("productCode", "productCode", _reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Both the unknown name and its value are consumed, so the loop resumes on the
                    // next name; a nested object or array is skipped whole.
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // The checks run in declaration order, so when several fields are missing, only the first
        // one is reported.
        if (claimsOpeningHours == null) {
            throw Util.missingProperty("claimsOpeningHours", "claimsOpeningHours", _reader)
        }
        if (claimsPhoneNumber == null) {
            throw Util.missingProperty("claimsPhoneNumber", "claimsPhoneNumber", _reader)
        }
        if (isDefault == null) {
            throw Util.missingProperty("isDefault", "isDefault", _reader)
        }
        if (policyOpeningHours == null) {
            throw Util.missingProperty("policyOpeningHours", "policyOpeningHours", _reader)
        }
        if (policyPhoneNumber == null) {
            throw Util.missingProperty("policyPhoneNumber", "policyPhoneNumber", _reader)
        }
        if (productCode == null) {
            throw Util.missingProperty("productCode", "productCode", _reader)
        }
        // The checks above smart-cast every local to non-null, which the constructor's non-null
        // parameters require.
        return PhoneNumberDTO(
                claimsOpeningHours = claimsOpeningHours,
                claimsPhoneNumber = claimsPhoneNumber,
                isDefault = isDefault,
                policyOpeningHours = policyOpeningHours,
                policyPhoneNumber = policyPhoneNumber,
                productCode = productCode
                )
    }

    override fun toJson(writer: JsonWriter, value_: PhoneNumberDTO?) {
        // A null DTO is refused rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every field is written, so output read back by fromJson passes all the presence checks.
        writer.beginObject()
        writer.name("claimsOpeningHours")
        stringAdapter.toJson(writer, value_.claimsOpeningHours)
        writer.name("claimsPhoneNumber")
        stringAdapter.toJson(writer, value_.claimsPhoneNumber)
        writer.name("isDefault")
        booleanAdapter.toJson(writer, value_.isDefault)
        writer.name("policyOpeningHours")
        stringAdapter.toJson(writer, value_.policyOpeningHours)
        writer.name("policyPhoneNumber")
        stringAdapter.toJson(writer, value_.policyPhoneNumber)
        writer.name("productCode")
        listOfStringAdapter.toJson(writer, value_.productCode)
        writer.endObject()
    }
}
