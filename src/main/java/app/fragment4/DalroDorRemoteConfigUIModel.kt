/*
 * Holds the remote-config texts that the dashboard shows, each defaulting to an empty string. A
 * secondary constructor builds it from a ConfigResult, and a derived flag tells whether a banner
 * exists.
 */
package app.fragment4

import mimerio.ConfigResult

/**
 * View-specific representation of [ConfigResult].
 */

data class RemoteConfigUiModel(
    val additionalSupport1: String = "",
    val additionalSupport2: String = "",
    val announcementBanner: String = "",
    val registrationConfirmation: String = "",
    val registrationProcess1: String = "",
    val registrationProcess2: String = "",
    val support1: String = "",
    val support2: String = "",
    val support3: String = "",
    val yourConsultation1: String = "",
    val yourConsultation2: String = "",
    val yourConsultation3: String = "",
) {
    /**
     * Copies the ConfigResult fields by position, so their order must match the primary
     * parameters. Every field is a String, so swapping two would still compile and put text in the
     * wrong slot.
     */
    constructor(model: ConfigResult) : this(
        model.additionalSupport1,
        model.additionalSupport2,
        model.announcementBanner,
        model.registrationConfirmation,
        model.registrationProcess1,
        model.registrationProcess2,
        model.support1,
        model.support2,
        model.support3,
        model.yourConsultation1,
        model.yourConsultation2,
        model.yourConsultation3,
    )

    /**
     * An empty string means there is no banner, so a model built with the defaults hides it.
     */
    val hasAnnouncementBanner get() = announcementBanner.isNotEmpty()
}
