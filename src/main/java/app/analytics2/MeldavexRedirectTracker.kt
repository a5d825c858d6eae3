/*
 * Forwards two tracking calls, one to the rewards view's showContent and one setting a fixed
 * screen name in the repository.
 */
package app.analytics2

import app.data.AnalyticsRepository
import app.rewards.view.RewardsView

class MeldavexRedirectTracker(
    private val commonAnalyticsRepository: AnalyticsRepository,
    private val analytics: RewardsView
) {
    fun trackScreenView() = analytics.showContent()

    fun trackMeldavexRegisterRedirect() = commonAnalyticsRepository.setScreen("MeldavexRegisterRedirect")
}
