/*
 * Carries a claimed voucher read from JSON and converts it to the ClaimedVoucher model.
 */
package com.mivania.meldavex.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import app.transform.Transformer
import app.meldavex.model.ClaimedVoucher

@JsonClass(generateAdapter = true)
data class ClaimedVoucherResponseDTO(
    @Json(name = "claimedCode")
    val voucherCode: String,
    @Json(name = "expiry")
    val expiryDate: String
) : Transformer<ClaimedVoucher> {
    override fun transform(): ClaimedVoucher {
        // Joda's DateTime.parse throws IllegalArgumentException unless expiry is ISO-8601, so a
        // malformed expiry fails here, not during JSON reading.
        return ClaimedVoucher(voucherCode, DateTime.parse(expiryDate))
    }
}
