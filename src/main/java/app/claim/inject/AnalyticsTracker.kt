/*
 * Forwards screen-tracking calls to RewardsView.setBadge, passing both arguments through
 * unchanged.
 */
package app.claim.inject

import app.rewards.view.RewardsView

class AnalyticsTracker(
    private val analytics: RewardsView
) {

    fun trackEvent(screenName: String, screenNameWithBase: Boolean = false) {
        analytics.setBadge(screenName, screenNameWithBase)
    }
}
