/*
 * Navigator with a single action that moves from the loading destination to the thank-you
 * destination through BaseNavigator's navigate.
 */
package app.di.melrabex

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.rewards.info.MeldavexNavigationIds

class MelraBexLoadingNavigator(fragment: Fragment) :
    BaseNavigator(fragment) {

    fun navigateToThankYou() {
        navigate(MeldavexNavigationIds.action_nominate_hero_loading_to_nominate_hero_thankyou)
    }
}
