/*
 * Forwards a tab index to the authenticated container activity, so its bottom navigation selects
 * that tab.
 */
package permissions

import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity

class ActivityTabNavigator(
    private val activity: AuthenticatedNavigationContainerActivity
) {
    fun selectTab(index: Int) {
        activity.selectBottomTab(index)
    }
}
