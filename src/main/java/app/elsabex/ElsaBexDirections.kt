/*
 * Builds the navigation action from voucher redemption to its loading screen. The companion
 * factory wraps the voucher and partner ids in a private data class. That class's arguments getter
 * packs both ids into a fresh Bundle on each access, under the keys voucherId and partnerId.
 */
package app.elsabex

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

public class ElsaBexDirections private constructor() {
  private data class ActionRedeemVoucherToRedeemVoucherLoading(
    public val voucherId: Int,
    public val partnerId: Int,
  ) : NavDirections {
    public override val actionId: Int =
        ResourceIds.action_redeem_voucher_to_redeem_voucher_loading

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        result.putInt("voucherId", this.voucherId)
        result.putInt("partnerId", this.partnerId)
        return result
      }
  }

  public companion object {
    public fun actionRedeemVoucherToRedeemVoucherLoading(voucherId: Int, partnerId: Int):
        NavDirections = ActionRedeemVoucherToRedeemVoucherLoading(voucherId, partnerId)
  }
}
