/*
 * Routes the start screen's actions for one fragment. Entering a feature injects the host activity
 * through the ActivityInjector, and login goes through the generated navigation directions. Help
 * restarts the app, and URLs open through a fragment-based launcher.
 */
package app.start

import androidx.fragment.app.Fragment
import app.biometric.ActivityInjector
import app.common3.AppRestarter
import app.common3.BaseNavigator
import app.common3.FragmentUrlLauncher

class AppRouter(private val fragment: Fragment, private val featureNavigator: ActivityInjector) : BaseNavigator(fragment) {

    private val loginNavigator = AppRestarter(fragment)
    private val environmentNavigator = FragmentUrlLauncher(fragment)

    fun navigateToFeature() {
        featureNavigator.injectActivity(fragment.requireActivity())
    }

    fun navigateToLogin() {
        navigateWithDirections(StartFragmentDirections.actionStartToLogin())
    }

    fun openHelp() {
        loginNavigator.restartApp()
    }

    override fun openUrl(url: String) {
        environmentNavigator.openUrl(url)
    }
}
