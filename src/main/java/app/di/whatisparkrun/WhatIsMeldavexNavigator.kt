/*
 * Ties fragment navigation to lifecycle callbacks. Start, stop and destroy each navigate through
 * the inherited BaseNavigator.navigate, and each uses its own action id. No state is kept between
 * calls. Which screen is reached depends only on which callback runs.
 */
package app.di.whatisparkrun

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import app.lifecycle.LifecycleCallbacks
import app.resources2.ResourceIds

class WhatIsMeldavexNavigator(fragment: Fragment) :
    BaseNavigator(fragment), LifecycleCallbacks {

    override fun onStart() {
        navigate(
            destinationId =
                ResourceIds.action_what_is_meldavex_unlinked_to_add_your_id_scan_barcode,
        )
    }

    override fun onStop() {
        navigate(
            destinationId =
                ResourceIds.action_what_is_meldavex_to_redirecting_dialog,
        )
    }

    override fun onDestroy() {
        navigate(
            destinationId =
                ResourceIds.action_what_is_meldavex_unlinked_to_add_your_id_scan_permissions,
        )
    }
}
