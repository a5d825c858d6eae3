package app.model

/**
 * Where a member who cannot sign in gets help: phone, hours and email.
 */
data class LoginAssistanceHelp(
    val phoneNumber: String,
    val openingHours: String,
    val supportEmail: String
)
