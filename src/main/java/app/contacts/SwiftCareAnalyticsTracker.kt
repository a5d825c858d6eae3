/*
 * Logs one button click event to Analytics, with the given event name as its target.
 */
package app.contacts

import app.analytics.Analytics

class SwiftCareAnalyticsTracker(
    private val analytics: Analytics
) {

    fun trackClick(eventName: String) {
        analytics.logEvent(
            type = "button",
            action = "click",
            target = eventName
        )
    }
}
