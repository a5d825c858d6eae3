/*
 * Implements HowToEarnActions by hiding the RewardsView loading indicator when sendAnalytics is
 * called, which the registration button does before it navigates.
 */
package app.meldavex.join

import app.data.AnalyticsRepository
import app.lifecycle.HowToEarnActions
import app.rewards.view.RewardsView

class JoinAnalyticsTracker(
    private val commonAnalyticsRepository: AnalyticsRepository,
    private val analytics: RewardsView
) : HowToEarnActions {
    override fun sendAnalytics() {
        analytics.hideLoading()
    }
}
