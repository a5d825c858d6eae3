/*
 * Per-product claim settings: optional description and banner, and whether claiming is enabled.
 */
package app.claims.model

data class MultilineClaim(
    val description: String?,
    val announcementBanner: String?,
    val claimButtonEnabled: Boolean
)
