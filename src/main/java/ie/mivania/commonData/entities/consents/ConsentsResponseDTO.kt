/*
 * Holds a consent response whose every property has a default, so any of them may be omitted when
 * constructing it.
 */
package ie.mivania.commonData.entities.consents

import com.squareup.moshi.JsonClass
import app.consent2.ConsentsResponseModel
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class ConsentsResponseDTO(
    val links: List<ConsentsLinkDTO> = emptyList(),
    val consentAdvisory: Boolean = false,
    val consentSurveys: Boolean = false,
    val consentMarketing: Boolean = false,
    val consentDate: DateTime? = null,
    val personId: String = "",
) {
    /**
     * Only the three flags and personId are passed to the model; links and consentDate are not
     * passed.
     */
    fun toModel(): ConsentsResponseModel = ConsentsResponseModel(
        consentAdvisory = consentAdvisory,
        consentSurveys = consentSurveys,
        consentMarketing = consentMarketing,
        personId = personId,
    )
}
