/*
 * Records which how-to-earn screen variant was shown, linked or unlinked, by setting a screen name
 * on AnalyticsRepository. Its HowToEarnActions sendAnalytics call only invokes hideLoading on the
 * injected RewardsView.
 */
package app.galdevik

import app.data.AnalyticsRepository
import app.lifecycle.HowToEarnActions
import app.rewards.view.RewardsView
import javax.inject.Inject

class HowToEarnAnalyticsTracker @Inject constructor(
    private val screenAnalyticsRepository: AnalyticsRepository,
    private val analytics: RewardsView
) : HowToEarnActions {
    fun trackRewardsLinked() {
        screenAnalyticsRepository.setScreen("MeldavexHowDoIEarnRewardsLinked")
    }

    fun trackRewardsUnlinked() {
        screenAnalyticsRepository.setScreen("MeldavexHowDoIEarnRewardsUnlinked")
    }

    override fun sendAnalytics() {
        analytics.hideLoading()
    }
}
