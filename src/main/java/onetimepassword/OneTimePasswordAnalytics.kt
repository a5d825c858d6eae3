/*
 * Forwards each call to one AuthCallbacks method: an error's message (empty if null) goes to
 * showMessage, and the others call clearInput, resetForm and retry.
 */
package onetimepassword

import app.auth4.AuthCallbacks

class OneTimePasswordAnalytics(private val analytics: AuthCallbacks) {
    fun logError(throwable: Throwable) {
        analytics.showMessage(throwable.message.orEmpty())
    }

    fun trackBackPress() {
        analytics.clearInput()
    }

    fun trackDismiss() {
        analytics.resetForm()
    }

    fun trackCompletion() {
        analytics.retry()
    }
}
