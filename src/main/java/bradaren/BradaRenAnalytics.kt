/*
 * Wraps a RewardsView, and trackScreenView simply forwards to its showRetry call.
 */
package bradaren

import app.rewards.view.RewardsView

internal class BradaRenAnalytics(
    private val analytics: RewardsView,
) {
    fun trackScreenView() = analytics.showRetry()
}
