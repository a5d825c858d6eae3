/*
 * Bundles four contact and device text fields, each defaulting to an empty string.
 */
package app.fragments.factory

data class ContactUsUiModel(
    val phoneNumber: String = "",
    val callOpeningHours: String = "",
    val supportEmail: String = "",
    val deviceInfo: String = ""
)
