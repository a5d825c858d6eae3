/*
 * Describes navigation from the receipt form to the full-screen image view. The factory returns a
 * NavDirections whose action id selects the destination and whose arguments bundle carries the
 * image URL, receipt id and source type.
 */
package app.receipt.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

abstract class ReceiptFormDirections {
    data class ActionReceiptFormViewToFullScreenImageView(
        val imageUrl: String?,
        val receiptId: String?,
        val sourceType: String
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_receipt_form_view_to_full_screen_image_view

        /**
         * A new Bundle is built on every read; a null imageUrl or receiptId is still stored under
         * its key, with a null value.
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

    companion object ReceiptFormDirectionsFactory {
        fun toFullScreenImageDirections(imageUrl: String?, receiptId: String?, sourceType: String):
                NavDirections {
            return ReceiptFormDirections.ActionReceiptFormViewToFullScreenImageView(imageUrl, receiptId, sourceType)
        }
    }
}
