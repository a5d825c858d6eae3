/*
 * Forwards share-data dialog events. Showing the dialog sets the analytics screen name and calls
 * finish, and dismissing it calls submit. The toggle maps to setButtonEnabled.
 */
package app.start

import app.auth4.AuthCallbacks
import app.data.AnalyticsRepository

class ShareDataDialogTracker(private val commonAnalyticsRepository: AnalyticsRepository, private val analytics: AuthCallbacks) {

    fun setAnalyticsEnabled(isEnabled: Boolean) {
        analytics.setButtonEnabled(isEnabled)
    }

    fun onShareDataDialogShown() {
        commonAnalyticsRepository.setScreen("ShareDataDialog")
        analytics.finish()
    }

    fun onDialogDismissed() {
        analytics.submit()
    }
}
