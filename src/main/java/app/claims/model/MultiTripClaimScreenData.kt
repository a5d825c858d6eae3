/*
 * Multi-trip claim screen state: the international screen's fields plus a world email and a
 * multi-trip phone number.
 */
package app.claims.model

data class MultiTripClaimScreenData(
    val description: String?,
    val announcementBanner: String?,
    val claimButtonEnabled: Boolean,
    val internationalPhone: String,
    val usaTollFreePhone: String,
    val worldEmail: String,
    val multiTripPhone: String,
    val callButtonEnabled: Boolean,
    val policyNumber: String?
)
