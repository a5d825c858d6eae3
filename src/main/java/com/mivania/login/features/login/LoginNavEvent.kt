/*
 * Closed set of login navigation events; FutureDatedPolicy carries the effective date and server
 * time as Longs.
 */
package com.mivania.login.features.login

import app.common3.NavEvent

sealed class LoginNavEvent : NavEvent() {
    data object NavigateBack : LoginNavEvent()
    data class FutureDatedPolicy(val effectiveDate: Long, val serverTime: Long) : LoginNavEvent()
    data object IsThisYourNumber : LoginNavEvent()
    data object ContactUs : LoginNavEvent()
}
