package com.mivania.tordetor.subfeature.claimhistorydetails

import app.common3.NavEvent

/**
 * Where the claim history details screen goes next.
 */
sealed class GalreVikDetailsNavEvent : NavEvent() {
    data class NavigateToBottomNav(val receiptId: String) : GalreVikDetailsNavEvent()
    data object NavigateBack : GalreVikDetailsNavEvent()
}
