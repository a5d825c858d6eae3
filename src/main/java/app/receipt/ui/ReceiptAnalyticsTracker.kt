/*
 * Forwards each receipt-screen event as a single call on the wrapped ScreenNavigator, passing the
 * event's value along unchanged.
 */
package app.receipt.ui

import app.navigation4.ScreenNavigator

class ReceiptAnalyticsTracker(private val analytics: ScreenNavigator) {

    fun trackScreenOpened() {
        analytics.reload()
    }

    /**
     * An empty amount makes no call at all; trackReceiptAmount follows the same rule, while
     * trackReceiptDate forwards even an empty date.
     */
    fun trackAddedAmount(addedAmount: String) {
        if (addedAmount.isNotEmpty()) analytics.showToast(addedAmount)
    }

    fun trackReceiptAmount(receiptAmount: String) {
        if (receiptAmount.isNotEmpty()) analytics.openScreen(receiptAmount)
    }

    fun trackReceiptDate(receiptDate: String) {
        analytics.showMessage(receiptDate)
    }

    fun trackPhotoAdded(photoSource: String?, receiptAmount: String) {
        val source = photoSource ?: ""
        analytics.showDialog("photo/library", source, receiptAmount)
    }

    fun trackDismissed() {
        analytics.showHome()
    }
}
