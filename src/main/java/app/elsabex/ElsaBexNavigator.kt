/*
 * Navigates from voucher redemption to its loading screen by passing both ids through the
 * generated ElsaBexDirections action to BaseNavigator's navigate.
 */
package app.elsabex

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import javax.inject.Inject

class ElsaBexNavigator @Inject constructor(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateToRedeemVoucherLoading(voucherId: Int, partnerId: Int) {
        navigate(
            ElsaBexDirections.actionRedeemVoucherToRedeemVoucherLoading(
                voucherId, partnerId
            )
        )
    }
}
