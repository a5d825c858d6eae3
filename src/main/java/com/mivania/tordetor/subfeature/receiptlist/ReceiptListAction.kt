/*
 * Lists the navigation events the receipt list screen can emit as NavEvent subclasses. Events
 * without data are singleton objects. Data classes carry a menu item id, a receipt index or an
 * image id.
 */
package com.mivania.tordetor.subfeature.receiptlist

import app.common3.NavEvent

sealed class ReceiptListAction : NavEvent() {
    object Refresh : ReceiptListAction()
    object Dismiss : ReceiptListAction()
    object Back : ReceiptListAction()
    data class NavigateToBottomNavItem(val menuItemId: Int) : ReceiptListAction()
    object Cancel : ReceiptListAction()
    data class NavigateToReceiptDetail(val receiptIndex: Int) : ReceiptListAction()
    object Submit : ReceiptListAction()
    object Close : ReceiptListAction()
    data class StartReceiptFormNav(val uniqueImageId: String) : ReceiptListAction()
}
