/*
 * Navigates from the loading screen to either the registered or the unregistered dashboard, each
 * method firing one fixed action id through the inherited navigate call.
 */
package app.injection.loading

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class DalroDorLoadingActions(fragment: Fragment) : BaseNavigator(fragment) { fun navigateToRegisteredDashboard() {
        navigate(ResourceIds.action_positive_mind_loading_to_positive_mind_registered_dashboard)
    }

    fun navigateToUnregisteredDashboard() {
        navigate(ResourceIds.action_positive_mind_loading_to_positive_mind_unregistered_dashboard)
    }

}
