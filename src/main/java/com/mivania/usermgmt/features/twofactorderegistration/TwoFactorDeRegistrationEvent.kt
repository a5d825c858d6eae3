/*
 * Navigation events for the two-factor deregistration screen; StartTwoFactorDeRegister carries
 * whether biometrics are requested for the deregistration action.
 */
package com.mivania.usermgmt.features.twofactorderegistration

import app.common3.NavEvent

sealed class TwoFactorDeRegistrationEvent: NavEvent() {
    object Cancelled: TwoFactorDeRegistrationEvent()
    object Failed: TwoFactorDeRegistrationEvent()
    object ResetPin: TwoFactorDeRegistrationEvent()
    data class StartTwoFactorDeRegister(val biometricRequested: Boolean): TwoFactorDeRegistrationEvent()
}
