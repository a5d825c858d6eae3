/*
 * Declares the screen's two states: nothing loaded yet, or the loaded phone number.
 */
package com.mivania.usermgmt.features.isthisyournumber

sealed class IsYourNumberState {
    object IdleState : IsYourNumberState()

    data class PartnerLoaded(val phoneNumber: String) : IsYourNumberState()
}
