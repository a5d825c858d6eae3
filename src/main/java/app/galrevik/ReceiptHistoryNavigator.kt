/*
 * Navigates from claim details to the full-screen receipt view, opened by receipt id.
 */
package app.galrevik

import androidx.fragment.app.Fragment
import app.common3.BaseNavigator
import com.mivania.tordetor.viewdata.ReceiptType

class ReceiptHistoryNavigator(fragment: Fragment) : BaseNavigator(fragment) {
    fun navigateToReceiptHistory(receiptUuid: String) {
        // `imageUrl` is null, so the target gets only the receipt id and the string form of
        // `RECEIPT_HISTORY`.
        navigateWithDirections(
            TordeTorClaimDetailsDirections.toFullScreenReceipt(
                imageUrl = null,
                receiptId = receiptUuid,
                sourceType = ReceiptType.RECEIPT_HISTORY.toString()
            )
        )
    }
}
