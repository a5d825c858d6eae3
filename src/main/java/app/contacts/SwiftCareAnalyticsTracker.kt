package app.contacts

import analytics.Analytics

class SwiftCareAnalyticsTracker(
    private val analytics: Analytics
) {

    /**
     * Every click is logged with event "button" and action "click". Only the detail varies.
     */
    fun trackClick(eventName: String) {
        analytics.trackEvent(
            event = "button",
            action = "click",
            detail = eventName
        )
    }
}
