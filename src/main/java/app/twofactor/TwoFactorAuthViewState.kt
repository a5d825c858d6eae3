/*
 * Holds the two-factor screen state: the auth method, PIN by default, and an optional error
 * message that is null by default.
 */
package app.twofactor

import app.auth2.AuthMethod

data class TwoFactorAuthViewState(val mode: AuthMethod = AuthMethod.PIN,
                                  val errorMessage: String? = null) {

    override fun toString(): String {
        return "TwoFactorAuthorizationViewState(mode=$mode, errorMessage=$errorMessage)"
    }
}
