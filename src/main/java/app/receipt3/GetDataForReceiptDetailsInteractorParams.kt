/*
 * Carries a receipt index and an optional image path as use case input.
 */
package app.receipt3

data class GetDataForReceiptDetailsInteractorParams(
    val receiptIndex: Int,
    val imagePath: String?
)
