/*
 * Logs logged-out international plan button clicks through the injected Analytics, one method per
 * button; each sends the same category and action with a distinct label.
 */
package international

import app.analytics.Analytics

class AnalyticsTracker(private val analytics: Analytics) {
    fun trackUsaClick() {
        analytics.logEvent(
            "button",
            "click",
            "UA_isLoggedOut_InternationalPlan_USA"
        )
    }

    fun trackInternationalClick() {
        analytics.logEvent(
            "button",
            "click",
            "UA_isLoggedOut_InternationalPlan_International"
        )
    }

    fun trackEmailClick() {
        analytics.logEvent(
            "button",
            "click",
            "UA_isLoggedOut_InternationalPlan_Email"
        )
    }

    companion object
}
