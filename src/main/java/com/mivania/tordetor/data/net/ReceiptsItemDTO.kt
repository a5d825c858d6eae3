/*
 * Converts a claims-layer receipt model into the JSON shape sent for one receipt. Blank dates
 * become null and both amounts are rewritten through a number parse that uses '.' as the decimal
 * separator.
 */
package com.mivania.tordetor.data.net

import androidx.annotation.Keep
import app.claims.GalreVikReceiptModel
import com.squareup.moshi.JsonClass
import text.numbers.parseDoubleOrDefault

@JsonClass(generateAdapter = true)
@Keep
data class ReceiptsItemDTO(
    val date: String?,
    val amount: String,
    val treatmentTypeCode: String,
    val receiptImage: String,
    val partnerId: String,
    val treatmentTypeText: String,
    val otherInsurerAmount: String?
) {
    /**
     * An empty otherInsurerAmount becomes null instead of being parsed, so that field is sent as
     * null. A non-empty one is parsed and re-rendered with toString, the same way as amount.
     */
    constructor(model: GalreVikReceiptModel) : this(
        date = model.dateTime.takeUnless { it.isNullOrBlank() },
        amount = model.amount.parseDoubleOrDefault(decimalSeparator = '.').toString(),
        treatmentTypeCode = model.treatmentTypeCode,
        receiptImage = model.thumbnailImageBase64,
        partnerId = model.partnerId,
        treatmentTypeText = model.treatmentTypeText,
        otherInsurerAmount = model.otherInsurerAmount
            .takeIf { it.isNotEmpty() }
            ?.parseDoubleOrDefault(decimalSeparator = '.')?.toString()
    )
}
