/*
 * Replaces the fragment's host activity with the authenticated navigation container, forwarding
 * the host intent's extras and data URI so whatever launched the host carries over.
 */
package app.injection.features

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.scheduling.factory.IntentFactory
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity

public class AuthenticatedNavigator(private val fragment: Fragment, intentFactory: IntentFactory) :
    BaseNavigator(fragment) {

    private val intentFactory: IntentFactory = intentFactory
    public fun navigateToAuthenticated() {
        val byFragment = fragment.requireActivity()
        val bySecondary =
            AuthenticatedNavigationContainerActivity.createIntent(intentFactory, byFragment, byFragment.intent.getExtras(), byFragment.intent.getData())
        byFragment.startActivity(bySecondary)
        // Finished after startActivity, so the host leaves the back stack.
        byFragment.finish()
    }
}
