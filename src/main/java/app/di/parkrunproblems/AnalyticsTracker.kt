/*
 * Wraps a RewardsView so that calling flush opens the rewards screen.
 */
package app.di.parkrunproblems

import app.rewards.view.RewardsView

class AnalyticsTracker(private val analytics: RewardsView) {
    fun flush() {
        analytics.openRewards()
    }
}
