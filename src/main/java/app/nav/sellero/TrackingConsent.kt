/*
 * Passes the enabled flag unchanged to setSwipeRefresh on the given RewardsView.
 */
package app.nav.sellero

import app.rewards.view.RewardsView

class TrackingConsent(
  private val analytics: RewardsView
) {
  fun setTrackingEnabled(enabled: Boolean) = analytics.setSwipeRefresh(enabled)
}
