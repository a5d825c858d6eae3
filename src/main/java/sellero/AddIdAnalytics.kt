/*
 * Forwards the add-id screen's shown flag to showBanner under a fixed tag.
 */
package sellero

import app.rewards.view.RewardsView

class AddIdAnalytics(private val analytics: RewardsView) {
    fun sendAddIdScreen(shown: Boolean){
        analytics.showBanner(shown,"add_id_screen")
    }
}
