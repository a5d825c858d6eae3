/*
 * Reports two step-3 booking events: the form through trackEvent and an API failure through
 * trackEventName.
 */
package app.zennovia

import app.tracking.EventTracker as WhAnalytics

class ZennoViaTracker(private val whAnalytics: WhAnalytics) {
    fun trackBookingForm() {
        whAnalytics.trackEvent("womens_health_step3_booking_form")
    }

    fun trackApiFailure() {
        whAnalytics.trackEventName("womens_health_step3_api_failure")
    }
}
