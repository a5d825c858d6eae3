/*
 * Navigation for the unregistered dashboard fragment; its one method passes a fixed action
 * resource id to BaseNavigator.navigateToDestination.
 */
package app.fragment4

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class DalroDorUnregisteredNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToReviewTerms() {
        navigateToDestination(
            resId = ResourceIds.action_positive_mind_unregistered_dashboard_to_positive_mind_review_terms
        )
    }
}
