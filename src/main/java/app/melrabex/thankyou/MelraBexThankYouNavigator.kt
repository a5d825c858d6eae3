/*
 * Wraps BaseNavigator for the thank-you fragment and offers a single route back to home, made
 * through the inherited navigate call with a fixed action id.
 */
package app.melrabex.thankyou

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.rewards.info.MeldavexNavigationIds

class MelraBexThankYouNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    /**
     * Uses the thank-you-to-home action id from MeldavexNavigationIds.
     */
    fun navigateToHome() {
        navigate(MeldavexNavigationIds.action_nominate_hero_thankyou_to_home)
    }
}
