/*
 * International claim screen state: nullable texts and policy number, two phone numbers, and claim
 * and call button flags.
 */
package app.claims.model

data class InternationalClaimScreenData(
    val description: String?,
    val announcementBanner: String?,
    val claimButtonEnabled: Boolean,
    val internationalPhone: String,
    val usaTollFreePhone: String,
    val callButtonEnabled: Boolean,
    val policyNumber: String?
)
