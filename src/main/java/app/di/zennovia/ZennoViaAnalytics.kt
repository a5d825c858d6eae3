package app.di.zennovia

import app.analytics.WhAnalytics

/**
 * Event names are fixed literals; changing one changes the name that gets reported.
 */
class ZennoViaAnalytics(private val whAnalytics: WhAnalytics) {
    companion object

    fun trackBookingForm() {
        whAnalytics.trackEvent("womens_health_step4_booking_form")
    }

    fun trackApiFailure() {
        // Failures go through trackFailure, not trackEvent.
        whAnalytics.trackFailure("womens_health_step4_api_failure")
    }
}
