/*
 * Reports the start and completion of password authentication to an AuthCallback, tagging both
 * events with the PASSWORD method.
 */
package app.di.login

import auth.result.AuthCallback
import auth.result.AuthCallback.AuthMethod

class PasswordAnalyticsTracker(
    private val analytics: AuthCallback
) {

    fun logPasswordStarted() {
        analytics.onAuthStarted(AuthMethod.PASSWORD)
    }

    fun logPasswordCompleted() {
        analytics.onAuthCompleted(AuthMethod.PASSWORD)
    }

}
