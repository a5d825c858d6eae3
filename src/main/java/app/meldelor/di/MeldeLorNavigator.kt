package app.meldelor.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

/**
 * The caller picks one of two exits from the loading screen: new-to-meldavex or home.
 */
internal class MeldeLorNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateToNewToMeldavex() = navigate(ResourceIds.action_loading_to_new_to_meldavex)
    fun navigateToHome() = navigate(ResourceIds.action_loading_to_home)
}
