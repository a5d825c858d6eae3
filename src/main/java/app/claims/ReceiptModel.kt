/*
 * Holds one receipt as immutable values, with both amounts kept as strings rather than numbers.
 */
package app.claims

data class ReceiptModel(
    val date: String?,
    val amount: String,
    val otherInsurerAmount: String,
    val treatmentTypeCode: String,
    val receiptImage: String?,
    val receiptImagePath: String?,
    val partnerId: String,
    val patientName: String?,
    val treatmentTypeText: String
)
