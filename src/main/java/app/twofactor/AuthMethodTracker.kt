package app.twofactor

import app.auth4.AuthCallbacks
import app.auth4.AuthCallbacks.AuthMethod

/**
 * Tracks user selection of an authentication method (a.k.a: PIN or 2FA).
 */
internal class AuthMethodTracker(
    private val analytics: AuthCallbacks
) {

    /**
     * Track which [AuthMethod] user was preselected with on arrival
     */
    fun trackAuthMethod(isTwoFactor: Boolean) = analytics.showMethodSelection(
        if (isTwoFactor) AuthMethod.TWO_FACTOR else AuthMethod.PIN
    )

    /**
     * Track which [AuthMethod] user has changed to after changing method
     */
    fun trackAuthMethodUpdate(isTwoFactor: Boolean) = analytics.selectMethod(
        if (isTwoFactor) AuthMethod.TWO_FACTOR else AuthMethod.PIN
    )
}
