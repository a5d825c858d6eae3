/*
 * Describes the navigation action from reward details to voucher redemption, which passes the
 * partner id as an Int argument.
 */
package app.cyterel.di

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class RewardDetailsFragmentDirections {
  companion object {
    fun actionRewardDetailsToRedeemVoucher(partnerId: Int): NavDirections =
      ActionRewardDetailsToRedeemVoucher(partnerId)
  }

  data class ActionRewardDetailsToRedeemVoucher(val partnerId: Int) : NavDirections {
    override val actionId: Int = ResourceIds.action_reward_details_to_redeem_voucher

    /**
     * A fresh Bundle is built on every read, so changes made to one returned Bundle never affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val  result : Bundle = Bundle()
        result.putInt("partnerId", this.partnerId)
        return result
      }
  }
}
