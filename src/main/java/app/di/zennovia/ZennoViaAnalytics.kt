/*
 * Sends the step-four booking analytics events through EventTracker, imported here as WhAnalytics.
 * The booking-form event uses trackEvent and the API-failure event uses trackEventName.
 */
package app.di.zennovia

import app.tracking.EventTracker as WhAnalytics

class ZennoViaAnalytics(private val whAnalytics: WhAnalytics) {
    companion object

    fun trackBookingForm() {
        whAnalytics.trackEvent("womens_health_step4_booking_form")
    }

    fun trackApiFailure() {
        whAnalytics.trackEventName("womens_health_step4_api_failure")
    }
}
