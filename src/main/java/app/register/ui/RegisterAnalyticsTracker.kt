/*
 * Adapts HowToEarnActions so each sendAnalytics call only hides loading on the wrapped
 * RewardsView.
 */
package app.register.ui

import app.lifecycle.HowToEarnActions
import app.rewards.view.RewardsView

class RegisterAnalyticsTracker(private val analytics: RewardsView) : HowToEarnActions {
    override fun sendAnalytics() {
        analytics.hideLoading()
    }
}
