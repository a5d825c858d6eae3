/*
 * Holds the contact details and flags that the world-assistance screen renders. The defaults are
 * empty strings, a disabled call button and no banner, so a state exists before any model data
 * arrives.
 */
package app.di.fragments

import app.model.WorldAssistanceInfoModel

data class WorldAssistanceViewState(
    val usCanadaPhone: String = "",
    val worldPhone: String = "",
    val worldEmail: String = "",
    val multiTripPhone: String = "",
    val multiTripEmail: String = "",
    val callButtonEnabled: Boolean = false,
    val announcementBanner: String? = null
) {

    /**
     * Copies all seven fields one to one from WorldAssistanceInfoModel, with no defaults applied.
     */
    constructor(
        worldAssistanceInfoModel: WorldAssistanceInfoModel
    ) : this(
        usCanadaPhone = worldAssistanceInfoModel.usCanadaPhone,
        worldPhone = worldAssistanceInfoModel.worldPhone,
        worldEmail = worldAssistanceInfoModel.worldEmail,
        multiTripPhone = worldAssistanceInfoModel.multiTripPhone,
        multiTripEmail = worldAssistanceInfoModel.multiTripEmail,
        callButtonEnabled = worldAssistanceInfoModel.callButtonEnabled,
        announcementBanner = worldAssistanceInfoModel.announcementBanner
    )
}
