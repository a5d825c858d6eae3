/*
 * Moves the voucher screen to the loading destination through the base navigator's direction
 * handling.
 */
package app.factory.view

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class VoucherLoadingNavigator(fragment: Fragment) : BaseNavigator(fragment) {

    fun navigateToLoading() {
        navigateWithDirections(VoucherNavDirections.actionToLoading())
    }

}
