package com.mivania.tordetor.subfeature.dashboard

import app.common3.NavEvent
import claims.ClaimData

/**
 * What the Snap & Send dashboard asks its view to do: open a claim's details (with the claim), make
 * a claim, continue the claim in progress, open the claiming info, or go back.
 */
sealed class SyviNorDashboardNavEvent : NavEvent() {
    data class WelvoToTile(val model: ClaimData) : SyviNorDashboardNavEvent()
    object InternationalTile : SyviNorDashboardNavEvent()
    object ContinueAction : SyviNorDashboardNavEvent()
    object EnquiryTile : SyviNorDashboardNavEvent()
    object AbroadTileModel : SyviNorDashboardNavEvent()
}
