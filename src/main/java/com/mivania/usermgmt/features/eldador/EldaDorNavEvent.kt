package com.mivania.usermgmt.features.eldador

import app.common3.NavEvent

/**
 * Navigation events of the add-your-number screen: Close leaves for the login screen, and
 * PhoneNumberLoaded carries the support number to dial.
 */
sealed class EldaDorNavEvent : NavEvent() {
    object Close : EldaDorNavEvent()
    data class PhoneNumberLoaded(val phoneNumber: String) : EldaDorNavEvent()
}
