/*
 * Models the receipt list as idle or as a set of added receipts. The added state also holds a
 * cancel-dialog flag and a pending deletion index, and its total and limits are derived from the
 * list.
 */
package com.mivania.tordetor.subfeature.receiptlist

import app.claims.ReceiptModel
import text.numbers.parseDoubleOrDefault

sealed class ReceiptListState {
    object IdleState : ReceiptListState()
    data class ReceiptAdded(
        val showCancelClaimDialog: Boolean = false,
        val receipts: List<ReceiptModel> = emptyList(),
        val deleteReceiptIndex: Int = -1
    ) : ReceiptListState() {
        /**
         * Each amount string is parsed to a double and summed, then the sum is narrowed to Float;
         * for example, "12.50" and "7.5" give 20.0.
         */
        val receiptsTotal: Float
            get() = receipts.sumOf { it.amount.parseDoubleOrDefault() }.toFloat()
        // At most 10 receipts can be added
        val canAddReceipt: Boolean
            get() = receipts.size < 10
        // -1 means no receipt is pending deletion
        val hasDeleteReceiptIndex: Boolean
            get() = deleteReceiptIndex != -1
    }

    companion object
}
