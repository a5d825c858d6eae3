/*
 * Three consent flags and a nullable person id, all of them changeable through var fields.
 */
package app.consent2

data class ConsentsRequestModel(
    var consentAdvisory: Boolean,
    var consentSurveys: Boolean,
    var consentMarketing: Boolean,
    var personId: String?
)
