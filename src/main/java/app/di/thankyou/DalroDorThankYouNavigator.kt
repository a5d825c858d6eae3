/*
 * Navigator with a single action that sends the user from the thank-you destination to the
 * registered dashboard via navigateToDestination.
 */
package app.di.thankyou

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class DalroDorThankYouNavigator(
    fragment: Fragment,
) : BaseNavigator(fragment) {

    fun navigateToDashboard() =
        navigateToDestination(ResourceIds.positive_mind_thank_you_to_positive_mind_registered_dashboard)
}
