/*
 * Creates the argument-free navigation action from the voucher screen to the loading screen,
 * carrying only the action's resource ID.
 */
package app.factory.view

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class VoucherNavDirections {
    companion object {
        fun actionToLoading(): NavDirections {
            return ActionOnlyNavDirections(
                    ResourceIds.action_here_is_yopur_voucher_to_meldavex_loading
            )
        }
    }
}
