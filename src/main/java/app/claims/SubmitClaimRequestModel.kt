/*
 * Immutable claim data whose fields are all non-null; its receipts are GalreVikReceiptModel items,
 * not ReceiptModel.
 */
package app.claims

data class SubmitClaimRequestModel(
    val uuid: String,
    val policyHolderPartnerId: String,
    val policyNumber: String,
    val email: String,
    val consentAdvisory: Boolean,
    val consentSurveys: Boolean,
    val consentMarketing: Boolean,
    val receipts: List<GalreVikReceiptModel>
)
