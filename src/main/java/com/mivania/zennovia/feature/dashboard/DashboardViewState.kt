/*
 * Immutable snapshot of the dashboard screen; its defaults describe a loading state with empty
 * texts and booking disabled until data arrives.
 */
package com.mivania.zennovia.feature.dashboard

import app.dratevo.BookingMetadata
import dashboard.BottomSectionViewState

internal data class DashboardViewState(
    val loading: Boolean = true,
    val error: String? = null,
    val cardDescription: String = "",
    val openingHours: String = "",
    val callType: String = "",
    val announcementBanner:String ="",
    val bottomSection: BottomSectionViewState = BottomSectionViewState(),
    val appointmentsState: DashboardState = DashboardState.LoadingState,
    val webFormUrl: String = "",
    val mode: BookingMetadata = BookingMetadata.DISABLED,
    val policyNumber : String? = "",
    ) {
    /**
     * Booking counts as enabled for every mode except DISABLED, so the default state reports
     * false.
     */
    val isEnabled: Boolean get() = mode != BookingMetadata.DISABLED
}
