/*
 * Read-only counterpart of ConsentsRequestModel, with the same four fields declared as val.
 */
package app.consent2

data class ConsentsResponseModel(
    val consentAdvisory: Boolean,
    val consentSurveys: Boolean,
    val consentMarketing: Boolean,
    val personId: String?
)
