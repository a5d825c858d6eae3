/*
 * Defines the closed set of navigation requests the dashboard can emit: singletons carry no data,
 * while booking confirmation and web form events carry the values their handlers read.
 */
package com.mivania.zennovia.feature.dashboard

import app.common3.NavEvent

sealed class DashboardNavEvent : NavEvent() {
    object NavigateBack : DashboardNavEvent()

    object NavigateToBooking : DashboardNavEvent()

    data class NavigateToBookingConfirmation(
        val bookingId: Int,
        val startDateTime: String,
        val endDateTime: String,
        val callType: String,
        val patientName: String,
    ) : DashboardNavEvent()

    object NavigateToHistory : DashboardNavEvent()

    data class NavigateToWebFormUrl(val webFormUrl: String) : DashboardNavEvent()
}
