/*
 * Five navigation outcomes of the PIN screen; EnterPinView's exhaustive when maps each one to a
 * router call.
 */
package com.mivania.usermgmt.features.enterpin

import app.common3.NavEvent

sealed class EnterPinNavEvent : NavEvent() {
    object DismissEvent : EnterPinNavEvent()
    object BackEvent : EnterPinNavEvent()
    object HelpEvent : EnterPinNavEvent()
    object SubmitEvent : EnterPinNavEvent()
    object RetryEvent : EnterPinNavEvent()
}
