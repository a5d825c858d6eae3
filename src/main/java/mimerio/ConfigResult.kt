package mimerio

/** The positive-mind service's texts from remote config. */
data class ConfigResult(
    val additionalSupport1: String,
    val additionalSupport2: String,
    val announcementBanner: String,
    val registrationConfirmation: String,
    val registrationProcess1: String,
    val registrationProcess2: String,
    val support1: String,
    val support2: String,
    val support3: String,
    val yourConsultation1: String,
    val yourConsultation2: String,
    val yourConsultation3: String
)
