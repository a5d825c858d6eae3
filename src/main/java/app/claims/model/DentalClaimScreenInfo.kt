/*
 * Dental claim screen state: button visibility, optional texts, claim phone and policy number.
 */
package app.claims.model

data class DentalClaimScreenInfo(
    val showClaimButton: Boolean,
    val description: String?,
    val announcementBanner: String?,
    val claimPhoneNumber: String,
    val policyNumber: String?
)
