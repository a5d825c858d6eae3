/*
 * Reads and writes ClaimedVoucherResponseDTO as a JSON object with keys claimedCode and expiry,
 * mapped to voucherCode and expiryDate. fromJson collects each value into a nullable local while
 * looping over names. It builds the DTO only after endObject, so the order of keys in the input
 * does not matter.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class ClaimedVoucherResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<ClaimedVoucherResponseDTO>() {

    /**
     * The index order here fixes the when branches in fromJson: 0 is claimedCode, 1 is expiry.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("claimedCode", "expiry")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "voucherCode")

    override fun fromJson(reader: JsonReader): ClaimedVoucherResponseDTO {

        var voucherCode: String? = null
        var expiryDate: String? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one, so two claimedCode entries
        // keep the second.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws at once, while a key that is absent throws
                // missingProperty only after the loop.
                0 -> voucherCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("voucherCode", "claimedCode", reader)
                1 -> expiryDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("expiryDate", "expiry", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ClaimedVoucherResponseDTO(
        voucherCode = voucherCode ?: throw Util.missingProperty("voucherCode", "claimedCode", reader),
        expiryDate = expiryDate ?: throw Util.missingProperty("expiryDate", "expiry", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ClaimedVoucherResponseDTO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written under the same names fromJson reads, so output read back through this
        // adapter yields an equal DTO.
        writer.name("claimedCode")
        stringAdapter.toJson(writer, value_.voucherCode)
        writer.name("expiry")
        stringAdapter.toJson(writer, value_.expiryDate)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(47) {
            append("GeneratedJsonAdapter(").append("ClaimedVoucherResponseDTO").append(')')
        }
    }
}
