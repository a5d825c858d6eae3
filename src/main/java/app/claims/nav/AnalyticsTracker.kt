/*
 * Wraps a ScreenNavigator behind tracker-style calls: each method forwards to one navigator call,
 * and trackEvent passes requestId as a decimal string.
 */
package app.claims.nav

import app.navigation4.ScreenNavigator

class AnalyticsTracker(private val analytics: ScreenNavigator) {

    fun flush() {
        analytics.finish()
    }

    fun trackEvent(claimStatus: String, requestId: Int, patientType: String) {
        analytics.startScreenWith(claimStatus, requestId.toString(), patientType)
    }

    fun start() {
        analytics.goBack()
    }

    fun stop() {
        analytics.hideLoading()
    }
}
