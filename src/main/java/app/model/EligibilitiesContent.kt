/*
 * Per-service eligibility record; registered and metadata may be null, but policies may not.
 */
package app.model

data class EligibilitiesContent(
    val serviceId: Int,
    val serviceName: String,
    val eligible: Boolean,
    val registered: Boolean?,
    val metadata: List<EligibilitiesMetadata>?,
    val policies: List<EligibilitiesPolicy>
)
