/*
 * Turns ActionCallbacks events into analytics events pushed through AnalyticsManager. show, hide,
 * reset and close each call trackCta with type button and action click, and a target naming one
 * call tile. onResult instead sends a myhealth_view_service event with the chosen category and
 * service. The private extension lets each event fill its Bundle inside a lambda that has the
 * Bundle as its receiver. The tracker keeps no state beyond the manager it is given.
 */
package app.analytics

import analytics.AnalyticsManager
import android.os.Bundle
import app.listeners.ActionCallbacks
import analytics.Analytics.ServiceCategory
import analytics.Analytics.ServiceItem

// The events below fill their bundle in a block on the Bundle.
private fun AnalyticsManager.pushAnalyticsEvent(eventName: String, parameters: Bundle.() -> Unit, logMessage: String) =
    pushAnalyticsEvent(eventName = eventName, extras = parameters, logMessage = logMessage)

class AnalyticsCtaTracker(
    private val analyticsManager: AnalyticsManager,
): ActionCallbacks {
    /**
     * Logs the alvatia tile call.
     */
    override fun show() {
        trackCta(
            logMessage = "Click Call Alvatia Tile from MyTeam",
            type = "button",
            action = "click",
            target = "call_icon_alvatia_tile",
        )
    }

    // Reports a click on the call icon of the claims tile, whatever the callback name suggests.
    override fun hide() {
        trackCta(
            logMessage = "Click Call Claims Tile from MyTeam",
            type = "button",
            action = "click",
            target = "call_icon_claims_tile",
        )
    }

    override fun reset() {
        trackCta(
            logMessage = "Click Call Screening Tile from MyTeam",
            type = "button",
            action = "click",
            target = "call_icon_screening_tile",
        )
    }

    // Logged under its own event name rather than call_to_action, with keys myhealth_category and
    // myhealth_service.
    override fun onResult(category: ServiceCategory, service: ServiceItem) {
        analyticsManager.pushAnalyticsEvent(
            eventName = "myhealth_view_service",
            parameters = {
                putString("myhealth_category", category.category)
                putString("myhealth_service", service.service)
            },
            logMessage = "My Team :: " +
                    "Category - ${category.category} " +
                    "Service - ${service.service}"
        )
    }

    override fun close() {
        trackCta(
            logMessage = "Click Call Policy Tile from MyTeam",
            type = "button",
            action = "click",
            target = "call_icon_policy_tile",
        )
    }

    // Public, so other callers can log their own CTAs. The same three values go into the Bundle
    // under the cta_ keys and into the log text. For example, the policy tile logs "Click Call
    // Policy Tile from MyTeam CTA: Type - button, Action - click, Target - call_icon_policy_tile".
    fun trackCta(logMessage: String, type: String, action: String, target: String) {
        analyticsManager.pushAnalyticsEvent(
            eventName = "call_to_action",
            parameters = {
                putString("cta_type", type)
                putString("cta_action", action)
                putString("cta_target", target)
            },
            logMessage = "$logMessage CTA: " +
                    "Type - $type, " +
                    "Action - $action, " +
                    "Target - $target",
        )
    }
}
