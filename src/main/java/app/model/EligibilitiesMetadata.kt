/*
 * Holds one person's eligibility details; the OnlineDoctor analytics key reads the first entry's
 * fully covered visit fields.
 */
package app.model

data class EligibilitiesMetadata(
    val personId: Int,
    val firstName: String,
    val surname: String,
    val dateOfBirth: String,
    val gender: String,
    val genderCode: String,
    val ineligible: Boolean,
    val policyReference: String?,
    val unlimitedFullyCoveredVisits: Boolean,
    val fullyCoveredVisitsRemaining: Int,
)
