/*
 * Links fragment lifecycle callbacks to navigation: start, stop and destroy each fire one fixed
 * navigate action through BaseNavigator, which is bound to the given fragment.
 */
package app.register.ui

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.lifecycle.LifecycleCallbacks
import app.resources2.ResourceIds

internal class RegisterNavigator(fragment: Fragment) : BaseNavigator(fragment), LifecycleCallbacks {

    override fun onStart() {
        navigate(ResourceIds.action_register_to_add_your_id_scan_barcode)
    }

    override fun onStop() {
        navigate(ResourceIds.action_register_to_redirecting_dialog)
    }

    override fun onDestroy() {
        navigate(ResourceIds.action_register_to_add_your_id_scan_permissions)
    }
}
