/*
 * Each show method builds directions from HomeDirections and hands them to the inherited navigate,
 * which is bound to the fragment given to the constructor.
 */
package activity.compose

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator

class HomeNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun showClaimBottomSheet() = navigate(HomeDirections.claimBottomSheet())
    fun showWhyArntMyRunsUpdating() = navigate(HomeDirections.whyArntMyRunsUpdating())
    fun showInformation() = navigate(HomeDirections.information())
    /**
     * partnerId and redeemEnabled go unchanged into the destination's argument Bundle.
     */
    fun showRewardDetails(partnerId: Int, redeemEnabled: Boolean) =
        navigate(HomeDirections.rewardDetails(partnerId, redeemEnabled))

    fun showRedeemVoucher(partnerId: Int) = navigate(HomeDirections.redeemVoucher(partnerId))
    fun showHistory() = navigate(HomeDirections.history())
    fun showMelraBex() = navigate(HomeDirections.melraBexGraph())

    companion object
}
