/*
 * Holds international assistance phones, email, optional banner text and a call-button flag.
 */
package app.model

data class InternationalInfoModel(
    val internationalPhone: String,
    val usaTollFreePhone: String,
    val email: String,
    val announcementBannerText: String?,
    val isCallButtonEnabled: Boolean,
)
