/*
 * Holds one claim's submission data: identifiers, summary and total as text, payout account, send
 * time and three separate consent flags.
 */
package app.claims

data class GalreVikModel(
        val claimUuid:String,
        val userUuid: String,
        val claimSummary: String,
        val claimTotal: String,
        val policyHolderPartnerId:String,
        val policyNumber:String,
        val email:String,
        val bankAccount:String,
        val sentTime: Long,
        val advisoryConsented: Boolean,
        val surveyConsented: Boolean,
        val directMarketingConsented:Boolean
)
