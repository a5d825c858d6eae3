/*
 * Ties navigation to lifecycle callbacks. onStart, onStop and onDestroy each pass a different
 * ResourceIds action to BaseNavigator's navigate, so each of these lifecycle events triggers its
 * own navigation whenever it fires.
 */
package app.galdevik

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.lifecycle.LifecycleCallbacks
import app.resources2.ResourceIds
import javax.inject.Inject

class HowToEarnNavigator @Inject constructor(fragment: Fragment) :
    BaseNavigator(fragment), LifecycleCallbacks {

    override fun onStart() {
        navigate(
            ResourceIds.action_earn_rewards_unlinked_to_add_your_id_scan_barcode
        )
    }

    override fun onStop() {
        navigate(
            ResourceIds.action_earn_rewards_to_redirecting_dialog
        )
    }

    override fun onDestroy() {
        navigate(
            ResourceIds.action_earn_rewards_unlinked_to_add_your_id_scan_permissions
        )
    }
}
