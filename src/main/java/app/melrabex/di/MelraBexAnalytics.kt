/*
 * Forwards form tracking events to a RewardsView: opening calls navigateBack, while the consent
 * and terms flags pass to its two setters.
 */
package app.melrabex.di

import app.rewards.view.RewardsView

class MelraBexAnalytics(private val analytics: RewardsView) {
    fun trackFormOpened() {
        analytics.navigateBack()
    }

    fun trackConsent(granted: Boolean) {
        analytics.setRewardsVisible(granted)
    }

    fun trackTerms(accepted: Boolean) {
        analytics.setRefreshEnabled(accepted)
    }
}
