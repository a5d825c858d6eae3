package app.futuredated.di

import app.auth4.AuthCallbacks

/**
 * Analytics tracker for the future-dated policy feature.
 */
class AnalyticsTracker(
    private val analytics: AuthCallbacks
) {


    /**
     * Forwards the toggle state straight to setVisible and records nothing else.
     */
    fun trackNotificationToggle(enabled: Boolean) {
        analytics.setVisible(enabled)
    }
}
