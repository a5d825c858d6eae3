/*
 * Wraps a RewardsView; track() only calls its hideLoading method.
 */
package app.renviza

import app.rewards.view.RewardsView

class AnalyticsReporter(
    private val analytics: RewardsView
) {
    fun track() {
        analytics.hideLoading()
    }
}
