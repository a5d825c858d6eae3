/*
 * Holds the two-factor screen's step and auth method, which default to registration with PIN.
 */
package app.fragment

import app.auth2.AuthMethod
import app.auth2.RegistrationStep

data class TwoFactorViewState (
    val action: RegistrationStep = RegistrationStep.REGISTRATION,
    val mode : AuthMethod = AuthMethod.PIN,
) {
    override fun toString(): String {
        return "HyprTwoFactorViewState(action=$action, mode=$mode)"
    }
}
