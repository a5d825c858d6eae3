/*
 * Screen state: Loading, or Success holding a display-formatted date and raw start/end strings.
 */
package com.mivania.zennovia.feature.confirmation

sealed interface BookingConfirmationViewState {
    data object Loading : BookingConfirmationViewState

    data class Success(
        val personName: String,
        val appointmentDate: String,
        val startDate: String,
        val endDate: String,
    ) : BookingConfirmationViewState
}
