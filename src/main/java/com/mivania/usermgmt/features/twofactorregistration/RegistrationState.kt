/*
 * Screen states of two-factor registration; only TwoFactorError carries data, a message that may
 * be null.
 */
package com.mivania.usermgmt.features.twofactorregistration

sealed class RegistrationState {
    object IdleState : RegistrationState()
    data class TwoFactorError(val errorMessage: String?) : RegistrationState()
    object LoadedState : RegistrationState()
}
