/*
 * Forwards event names to AnalyticsManager: both EventTracker methods go through logEvent, which
 * pushes the name along with a log message that wraps it in brackets.
 */
package analytics2

import analytics.AnalyticsManager
import app.tracking.EventTracker

class ZennoViaEventTracker(private val analyticsManager: AnalyticsManager) :
    EventTracker {

    override fun trackEvent(eventName: String) {
        logEvent(eventName)
    }

    override fun trackEventName(eventName: String) {
        logEvent(eventName)
    }

    fun logEvent(eventName: String) {
        analyticsManager.pushAnalyticsEvent(
            eventName,
            logMessage = "Womens Health:: event_name [$eventName]"
        )
    }
}
