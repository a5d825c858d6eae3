/*
 * Adds home-stack popping and tab selection on top of BaseNavigator for fragments hosted in
 * AuthenticatedNavigationContainerActivity.
 */
package app.feature

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.common3.BaseNavigator
import app.resources2.ResourceIds
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import permissions.ActivityTabNavigator

abstract class FragmentNavigator(
    open val fragment: Fragment
): BaseNavigator(fragment) {
    /**
     * Built at construction, so the fragment must already be attached to that activity type:
     * requireActivity throws when the fragment is detached, and the cast throws for any other
     * host.
     */
    private val activityNavigator = ActivityTabNavigator(
        fragment.requireActivity() as AuthenticatedNavigationContainerActivity
    )

    fun popToHome() {
        withNavController(PopToHome)
    }

    /**
     * Pops the home view off as well (inclusive), then selects the tab; overriding navigateTo
     * changes this second step too.
     */
    fun popToHomeAndNavigateTo(destinationId: Int) {
        withNavController(PopToHomeInclusive)
        navigateTo(destinationId)
    }

    open fun navigateTo(destinationId: Int) {
        activityNavigator.selectTab(destinationId)
    }

    private object PopToHome : (NavController) -> Unit {
        override fun invoke(controller: NavController) {
            controller.popBackStack(ResourceIds.snap_send_home_view, false)
        }
    }

    private object PopToHomeInclusive : (NavController) -> Unit {
        override fun invoke(controller: NavController) {
            controller.popBackStack(ResourceIds.snap_send_home_view, true)
        }
    }
}
