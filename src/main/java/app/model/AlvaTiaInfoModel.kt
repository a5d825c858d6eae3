/*
 * Immutable holder of two phone numbers, two nullable banner strings and a call-button flag.
 */
package app.model

data class AlvaTiaInfoModel(
    val irelandPhone: String,
    val worldPhone: String,
    val announcementBanner: String?,
    val emergencyDataAnnouncementBanner: String?,
    val callButtonEnabled: Boolean
)
