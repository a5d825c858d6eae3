package com.mivania.meldavex.data.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.domain.meldavex.Voucher
import app.transform.Transformer

/**
 * @param amount The amount available on the voucher
 * @param id The unique id of the voucher
 */
@JsonClass(generateAdapter = true)
data class VoucherDTO(
    @Json(name = "voucherAmount") val amount: Int,
    @Json(name = "voucherId") val id: String
) : Transformer<Voucher> {

    /**
     * voucherId arrives as a String. toInt() throws NumberFormatException unless it holds a
     * decimal Int, so "42" gives 42.
     */
    override fun transform(): Voucher =
        Voucher(id.toInt(), amount)
}
