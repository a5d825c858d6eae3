/*
 * Forwards a partner click, with its partner and voucher ids, to the injected RewardsView's
 * trackEvent call.
 */
package app.elsabex

import app.rewards.view.RewardsView
import javax.inject.Inject

class ElsaBexAnalyticsTracker @Inject constructor(private val analytics: RewardsView) {

    fun trackPartnerClick(partnerName: String, partnerId: Int, voucherId: Int) {
        analytics.trackEvent(partnerName, partnerId, voucherId)
    }
}
