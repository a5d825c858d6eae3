/*
 * Moves the given fragment along the recover-ID-to-redirecting-dialog navigation action through
 * BaseNavigator.navigate.
 */
package app.renviza

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.resources2.ResourceIds

class RenviZaNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateToRedirectingDialog() {
        navigate(ResourceIds.action_recover_id_to_redirecting_dialog)
    }
}
