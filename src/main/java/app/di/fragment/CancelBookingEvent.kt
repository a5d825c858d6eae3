/*
 * Navigation events the cancel-booking view model emits: user dismissal or completed cancellation.
 */
package app.di.fragment

import app.common3.NavEvent

internal sealed class CancelBookingEvent : NavEvent() {
    object CancelEvent : CancelBookingEvent()
    object FinishedEvent : CancelBookingEvent()
}
