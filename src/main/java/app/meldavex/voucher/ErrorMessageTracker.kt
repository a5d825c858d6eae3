/*
 * Passes each displayed message string to openUrl on the RewardsView given to the constructor.
 */
package app.meldavex.voucher

import app.rewards.view.RewardsView

class ErrorMessageTracker {
    fun trackDisplayedMessage(displayedMessage: String) = analytics.openUrl(displayedMessage)

    constructor(analytics: RewardsView) {
        this.analytics = analytics
    }

    private val analytics: RewardsView
}
