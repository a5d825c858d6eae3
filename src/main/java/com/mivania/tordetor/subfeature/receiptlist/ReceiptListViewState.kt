/*
 * Immutable screen state: selected menu item, receipt list state and permission dialog flag.
 */
package com.mivania.tordetor.subfeature.receiptlist

data class ReceiptListViewState(
    val menuItemId: Int? = null,
    val receiptState: ReceiptListState = ReceiptListState.IdleState,
    val showMissingPermissionDialog: Boolean = false,
)
