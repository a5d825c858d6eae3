/*
 * Describes the navigation action from claim details to the full-screen receipt. The companion
 * factory builds a data-class `NavDirections`, which exposes the action id and packs its three
 * values into a `Bundle` for the navigation component.
 */
package app.galrevik

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class TordeTorClaimDetailsDirections {
    data class ActionTordeTorClaimDetailsToFullScreenReceipt(
        val imageUrl: String?,
        val receiptId: String?,
        val sourceType: String
    ) : NavDirections {
        override val actionId = ResourceIds.action_snap_send_claim_details_to_full_screen_receipt

        /**
         * A new `Bundle` is built on every access. Null `imageUrl` or `receiptId` values are
         * stored under their keys as null rather than omitted.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("imageUrl", this.imageUrl)
                result.putString("receiptId", this.receiptId)
                result.putString("sourceType", this.sourceType)
                return result
            }
    }

    companion object {
        /**
         * The result is typed as `NavDirections`, so callers pass it straight to navigation.
         */
        fun toFullScreenReceipt(
            imageUrl: String?,
            receiptId: String?,
            sourceType: String
        ): NavDirections =
            ActionTordeTorClaimDetailsToFullScreenReceipt(
                imageUrl = imageUrl,
                receiptId = receiptId,
                sourceType = sourceType)
    }
}
