/*
 * Each call is passed on to the given RewardsView: home shows its empty state, while activity and
 * rewards select a tab.
 */
package activity.compose

import app.rewards.view.RewardsView

class AnalyticsTracker(
    private val analytics: RewardsView,
) {
    fun trackHome() = analytics.showEmptyState()
    fun trackActivity() = analytics.selectTab(RewardsView.Tab.ACTIVITY)
    /**
     * A true isCard selects REWARDS_CARD, and false selects REWARDS_TAB.
     */
    fun trackRewards(isCard: Boolean) =
        when (isCard) {
            true -> analytics.selectTab(RewardsView.Tab.REWARDS_CARD)
            false -> analytics.selectTab(RewardsView.Tab.REWARDS_TAB)
        }
}
