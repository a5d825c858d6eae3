/*
 * Lets dashboard navigators pop the back stack down to the dashboard destination, keeping the
 * dashboard itself because inclusive is false.
 */
package navigation

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.feature3.NavigationIds

abstract class DashboardNavigationBase(fragment: Fragment) : BaseNavigator(fragment) {
    fun popBackToDashboard() {
        withNavController {
            popBackStack(NavigationIds.wh_dashboard, false)
        }
    }
}
