/*
 * Implements HowToEarnActions by forwarding sendAnalytics to hideLoading on the held RewardsView.
 */
package app.di.whatisparkrun

import app.lifecycle.HowToEarnActions
import app.rewards.view.RewardsView

class AnalyticsTracker(val analytics: RewardsView) : HowToEarnActions {
    override fun sendAnalytics() {
        analytics.hideLoading()
    }
}
