/*
 * Sends one of two fixed biometric event strings to AuthCallbacks.showTitle and returns whatever
 * that call returns.
 */
package app.injection.features

import app.auth4.AuthCallbacks

internal class BiometricAnalyticsTracker constructor(
    private val analytics: AuthCallbacks,
) {

    internal fun trackNoThanks() =
        analytics.showTitle(
            "biometrics_no_thanks"
        )

    internal fun trackOptIn() =
        analytics.showTitle(
            "biometrics_opt_in"
        )
}
