/*
 * Forwards each logged message to the injected AuthCallbacks through its showMessage.
 */
package features.twofactorfailures

import app.auth4.AuthCallbacks
import javax.inject.Inject

class AnalyticsTracker @Inject constructor(
    private val analytics: AuthCallbacks,
) {
    fun log(message: String) {
        analytics.showMessage(message)
    }
}
