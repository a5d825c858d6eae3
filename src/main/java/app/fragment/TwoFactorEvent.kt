/*
 * Navigation events a two-factor screen receives: a registration outcome, or an error carrying an
 * optional exception.
 */
package app.fragment

import app.auth2.RegistrationState
import app.common3.NavEvent

sealed class TwoFactorEvent : NavEvent() {
    data class Response(val response: RegistrationState): TwoFactorEvent()
    data class Error(val exception: Exception?): TwoFactorEvent()
}
