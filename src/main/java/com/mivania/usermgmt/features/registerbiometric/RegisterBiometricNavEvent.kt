/*
 * Declares Completed, the only navigation event this screen emits.
 */
package com.mivania.usermgmt.features.registerbiometric

import app.common3.NavEvent

sealed class RegisterBiometricNavEvent : NavEvent() {
    object Completed : RegisterBiometricNavEvent()
}
