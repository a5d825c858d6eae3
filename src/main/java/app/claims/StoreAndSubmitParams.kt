/*
 * Bundles a claim id, an optional bank account, three consent flags, the receipts and a Double
 * total.
 */
package app.claims

data class StoreAndSubmitParams(
    val claimUuid: String,
    val bankAccount: String?,
    val isAdvisoryConsent: Boolean,
    val isSurveyConsent: Boolean,
    val isDirectConsent: Boolean,
    val receipts: List<ReceiptModel>,
    val claimTotal: Double,
)
