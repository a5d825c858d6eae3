/*
 * Carries the three consent choices and an optional person id to be sent as JSON.
 */
package ie.mivania.commonData.entities.consents

import com.squareup.moshi.JsonClass
import app.consent2.ConsentsRequestModel

@JsonClass(generateAdapter = true)
data class ConsentsRequestDTO(
    val consentAdvisory: Boolean,
    val consentMarketing: Boolean,
    val consentSurveys: Boolean,
    val personId: String?,
) {
    /**
     * Copies the same four values from a ConsentsRequestModel so callers can build the DTO from
     * the model directly.
     */
    constructor(model: ConsentsRequestModel) : this(
        consentAdvisory = model.consentAdvisory,
        consentMarketing = model.consentMarketing,
        consentSurveys = model.consentSurveys,
        personId = model.personId
    )
}
