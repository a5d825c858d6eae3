/*
 * Builds the NavDirections for actions leaving the home destination. The companion factories are
 * the entry points. Actions with no arguments become ActionOnlyNavDirections that carry only a
 * resource id. Reward details and redeem voucher use data classes that pack their parameters into
 * a Bundle.
 */
package activity.compose

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class HomeDirections {
    data class ActionHomeToRewardDetails(
        val partnerId: Int,
        val redeemEnabled: Boolean,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_home_to_reward_details
        /**
         * A fresh Bundle is built on every read, so it always mirrors the current properties. Its
         * keys must match the argument names the destination reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("partnerId", partnerId)
                putBoolean("redeemEnabled", redeemEnabled)
            }
    }

    data class ActionHomeToRedeemVoucher(val partnerId: Int) : NavDirections {
        override val actionId: Int = ResourceIds.action_home_to_redeem_voucher
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("partnerId", partnerId)
            }
    }

    companion object {
        fun claimBottomSheet(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_home_to_claim_bottom_sheet)

        fun whyArntMyRunsUpdating(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_home_to_why_arnt_my_runs_updating)

        fun information(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_home_to_information)

        fun rewardDetails(partnerId: Int, redeemEnabled: Boolean): NavDirections =
            ActionHomeToRewardDetails(partnerId, redeemEnabled)

        fun redeemVoucher(partnerId: Int): NavDirections = ActionHomeToRedeemVoucher(partnerId)
        fun history(): NavDirections = ActionOnlyNavDirections(ResourceIds.action_home_to_history)
        /**
         * This factory uses the action_home_to_nominate_hero_graph action id.
         */
        fun melraBexGraph(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_home_to_nominate_hero_graph)
    }
}
