/*
 * Navigation events the confirmation view model emits; NavigateToCalendar carries event start and
 * end as epoch milliseconds.
 */
package com.mivania.zennovia.feature.confirmation

import app.common3.NavEvent

sealed class BookingConfirmationNavEvent: NavEvent() {
    data object CancelAppointment: BookingConfirmationNavEvent()
    data object NavigateBack: BookingConfirmationNavEvent()
    data object NavigateToDashboard: BookingConfirmationNavEvent()
    data class NavigateToCalendar(val start: Long, val end: Long): BookingConfirmationNavEvent()
}
