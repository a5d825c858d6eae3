/*
 * Passes each call straight through to one AuthCallbacks UI action, such as hiding loading or
 * showing the PIN screen, and keeps no state.
 */
package eldador.compose

import app.auth4.AuthCallbacks

class AnalyticsTracker(private val analytics: AuthCallbacks) {
    fun startSession() {
        analytics.hideLoading()
    }

    fun endSession() {
        analytics.showPinScreen()
    }

    fun logEvent(message: String) {
        analytics.showMessage(message)
    }

    fun flush() {
        analytics.navigateBack()
    }
}
