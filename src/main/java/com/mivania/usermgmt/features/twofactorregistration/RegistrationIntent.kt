/*
 * Navigation events sent by the two-factor registration view model; only StartTwoFactorFailure
 * carries data, a model naming the auth failure type.
 */
package com.mivania.usermgmt.features.twofactorregistration

import app.common3.NavEvent
import com.mivania.app.model.TwoFactorFailureIntentModel

sealed class RegistrationIntent : NavEvent() {
    data class StartTwoFactorFailure(val model: TwoFactorFailureIntentModel) : RegistrationIntent()
    object CancelledIntent : RegistrationIntent()
    object ResetIntent : RegistrationIntent()
    object CompletedIntent : RegistrationIntent()
    object PinFallbackIntent : RegistrationIntent()
    object BiometricCancelledIntent : RegistrationIntent()
}
