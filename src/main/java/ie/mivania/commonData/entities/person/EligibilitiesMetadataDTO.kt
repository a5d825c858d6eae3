/*
 * Holds one person's eligibility details as read from JSON and converts them into the app's
 * EligibilitiesMetadata model, filling in defaults for two optional values.
 */
package ie.mivania.commonData.entities.person

import app.model.EligibilitiesMetadata
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilitiesMetadataDTO (
    val personId: Int,
    val firstName: String,
    val surname: String,
    val dateOfBirth: String,
    val gender: String,
    val genderCode: String,
    val policyReference: String?,
    val unlimitedFullyCoveredVisits: Boolean,
    val fullyCoveredVisitsRemaining: Int?,
    val ineligible: Boolean? = null

    ) : Transformer<EligibilitiesMetadata> {

    /**
     * The model receives non-null values here: a missing ineligible becomes false, and a missing
     * fullyCoveredVisitsRemaining becomes 0. As a result, 0 in the model can mean either that no
     * visits remain or that the value was not sent. policyReference passes through still nullable.
     */
    override fun transform(): EligibilitiesMetadata {
        return EligibilitiesMetadata(
                personId = personId,
                firstName = firstName,
                surname = surname,
                dateOfBirth = dateOfBirth,
                gender = gender,
                genderCode = genderCode,
                ineligible = ineligible ?: false,
                policyReference = policyReference,
                unlimitedFullyCoveredVisits = unlimitedFullyCoveredVisits,
                fullyCoveredVisitsRemaining = fullyCoveredVisitsRemaining ?: 0
        )
    }

}
