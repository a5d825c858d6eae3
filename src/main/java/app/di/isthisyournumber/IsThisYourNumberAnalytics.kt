/*
 * Forwards each analytics call to one AuthCallbacks method; only logEvent passes a value, the
 * message unchanged.
 */
package app.di.isthisyournumber

import app.auth4.AuthCallbacks

class IsThisYourNumberAnalytics(private val analytics: AuthCallbacks) {
    fun logEvent(message: String) {
        analytics.showMessage(message)
    }

    fun trackImpression() {
        analytics.showLoading()
    }
    fun trackClick() {
        analytics.showError()
    }
}
