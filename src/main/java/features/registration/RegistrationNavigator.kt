package features.registration

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

/**
 * Navigator for the Positive Mind registration screen
 *
 */
internal class RegistrationNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    /**
     * Navigates from the registration screen to the Positive Mind thank-you screen
     */
    fun navigateToThankYou() {
        // The action id leads from registration to the thank-you screen; no arguments are passed
        // along.
        navigate(ResourceIds.positive_mind_registration_to_positive_mind_thank_you)
    }
}
