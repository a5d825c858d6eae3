/*
 * Builds the NavDirections the dashboard navigates with. The two argument-free actions wrap a
 * fixed action id. The claim details action carries the claim id, bank account and title in a
 * Bundle under fixed string keys.
 */
package app.tordetor.di

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class DashboardDirections {

    data class ActionTordeTorHomeToTordeTorGalreVikDetailsView(
        val claimUuid: String,
        val bankAccount: String,
        val claimTitle: String,
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_snap_send_home_to_snap_send_claim_history_details_view

        /**
         * A new Bundle is built on every read. Its keys must match the argument names the target
         * looks up.
         */
        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("claimUuid", claimUuid)
                bundle.putString("bankAccount", bankAccount)
                bundle.putString("claimTitle", claimTitle)
                return bundle
            }
    }

    companion object {
        fun toDisclaimer(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_snap_send_home_to_snap_and_send_disclaimer)

        fun toReceiptList(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_snap_send_home_to_snap_send_receipt_list)

        /**
         * The three strings are passed through unchanged, and none of them is checked for empty.
         */
        fun toGalreVikDetails(claimUuid: String, bankAccount: String, claimTitle: String): NavDirections =
            ActionTordeTorHomeToTordeTorGalreVikDetailsView(
                claimUuid = claimUuid,
                bankAccount = bankAccount,
                claimTitle = claimTitle,
            )
    }
}
