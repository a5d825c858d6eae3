/*
 * Lets a fragment open voucher redemption for a given partner by passing the matching direction to
 * BaseNavigator's navigate.
 */
package app.cyterel.di

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class RewardRedeemNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateToRedeemVoucher(partnerId: Int) {
        navigate(
            RewardDetailsFragmentDirections.actionRewardDetailsToRedeemVoucher(
                partnerId
            )
        )
    }
}
