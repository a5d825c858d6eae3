/*
 * Adapts AnalyticsRepository calls for a single Activity onto AnalyticsManager. track sends a
 * call_to_action event with three CTA strings, and setScreen records a screen view against the
 * held activity.
 */
package analytics

import android.app.Activity
import app.data.AnalyticsRepository

class ActivityEventTracker(
    private val analyticsManager: AnalyticsManager,
    private val activity: Activity
) : AnalyticsRepository {

    override fun track(logMessage: String, type: String, action: String, target: String) {
        analyticsManager.pushAnalyticsEvent(EVENT_CTA, {
            it.putString("cta_type", type)
            it.putString("cta_action", action)
            it.putString("cta_target", target)
        }, logMessage = "$logMessage CTA: Type - $type, Action - $action, Target - $target")
    }

    override fun setScreen(screen: String?) {
        analyticsManager.trackScreenView(activity, screen)
    }

    private companion object {
        /**
         * This has the same event name and keys as the CTA events in EventTracker, so both classes
         * feed one event in reports.
         */
        const val EVENT_CTA = "call_to_action"
    }
}
