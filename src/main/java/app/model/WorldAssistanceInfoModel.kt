/*
 * Holds US/Canada, worldwide and multi-trip contact details, a call-button flag and optional
 * banner text.
 */
package app.model

data class WorldAssistanceInfoModel(
    val usCanadaPhone: String,
    val worldPhone: String,
    val worldEmail: String,
    val multiTripPhone: String,
    val multiTripEmail: String,
    val callButtonEnabled: Boolean,
    val announcementBanner: String?,
)
