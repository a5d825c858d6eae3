/*
 * Navigation events for this screen: a back event, and an email event carrying the user's support
 * details.
 */
package com.mivania.meldavex.bradaren

import app.common3.NavEvent

sealed class BradaRenEvent : NavEvent() {
    data object NavigateBack : BradaRenEvent()


    data class NavigateToEmail(
        val fullName: String,
        val partnerId: String,
        val appVersion: String,
        val androidVersion: String
    ) : BradaRenEvent()


}
