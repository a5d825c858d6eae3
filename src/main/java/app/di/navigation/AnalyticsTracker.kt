/*
 * sendEvent forwards to the injected AuthCallbacks by calling its clearError method.
 */
package app.di.navigation

import app.auth4.AuthCallbacks

internal class AnalyticsTracker(private val analytics: AuthCallbacks) {
    fun sendEvent() {
        analytics.clearError()
    }
}
