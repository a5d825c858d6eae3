/*
 * Supplies the NavDirections for the three actions leaving the receipt list; only the companion
 * factories create them, because the constructor is private.
 */
package app.nav

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.resources2.ResourceIds

class ReceiptListDirections private constructor() {
    private data class ActionReceiptListToReceiptForm(
        val receiptIndex: Int,
        val imagePath: String?
    ) : NavDirections {
        override val actionId: Int = ResourceIds.action_receipt_list_to_receipt_form

        /**
         * Equality and hash use both fields; for receiptIndex 2 and a null imagePath the hash is 2
         * * 31 + 0 = 62.
         */
        override fun equals(other: Any?) = other is ActionReceiptListToReceiptForm &&
                receiptIndex == other.receiptIndex &&
                imagePath == other.imagePath

        override fun hashCode(): Int =
            receiptIndex.hashCode() * 31 + (imagePath?.hashCode() ?: 0)

        /**
         * A new Bundle is built on each read, keyed "receiptIndex" and "imagePath"; a null
         * imagePath is stored as null.
         */
        override val arguments: Bundle
            get() = bundleOf(
                "receiptIndex" to receiptIndex,
                "imagePath" to imagePath
            )
    }

    companion object {
        fun actionToReceiptForm(receiptIndex: Int, imagePath: String?): NavDirections =
            ActionReceiptListToReceiptForm(receiptIndex = receiptIndex, imagePath = imagePath)

        fun actionToBankDetails(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_receipt_list_to_bank_details)

        fun actionToImagePicker(): NavDirections =
            ActionOnlyNavDirections(ResourceIds.action_receipt_list_to_image_picker)
    }
}
