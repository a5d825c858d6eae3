package app.zennovia

import app.analytics.WhAnalytics

/**
 * Event and screen names are fixed strings; renaming one changes what analytics reports.
 */
class ZennoViaTracker(private val whAnalytics: WhAnalytics) {
    fun trackBookingForm() {
        whAnalytics.logScreenView("womens_health_step3_booking_form")
    }

    fun trackApiFailure() {
        whAnalytics.logEvent("womens_health_step3_api_failure")
    }
}
