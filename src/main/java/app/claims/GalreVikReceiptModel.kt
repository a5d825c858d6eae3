/*
 * Holds one receipt linked to a claim through associatedClaimUuid; only dateTime may be null, and
 * amounts and thumbnail stay text.
 */
package app.claims

data class GalreVikReceiptModel(
        val receiptUuid:String,
        val associatedClaimUuid:String,
        val userUuid:String,
        val dateTime: String?,
        val amount: String,
        val otherInsurerAmount: String,
        val treatmentTypeCode: String,
        val treatmentTypeText: String,
        val thumbnailImageBase64: String,
        val partnerId:String,
        val patientName: String
)
