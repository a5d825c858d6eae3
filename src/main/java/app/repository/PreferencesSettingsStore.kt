/*
 * Exposes the app-rating and notification-dialog flags as SessionStore operations, reading and
 * writing straight through AppPreferences with no caching.
 */
package app.repository

import app.data.SessionStore
import app.model.RatingState
import app.preferences.AppPreferences

class PreferencesSettingsStore(
    private val prefsWrapper: AppPreferences,
) : SessionStore {

    override fun getRatingState(): RatingState =
        RatingState(
            lastTime = prefsWrapper.lastTimeUserRatedApp,
            hasRated = prefsWrapper.isHasRatedApp
        )

    /**
     * Sets only the rated flag. The time in RatingState changes only through
     * setLastTimeUserRatedApp, so callers that need both values updated must call each method.
     */
    override fun markAppRated() {
        prefsWrapper.isHasRatedApp = true
    }

    override fun shouldShowOneTimeNotificationSettingDialog(): Boolean =
        prefsWrapper.isOneTimeNotificationDialog

    override fun setShouldShowOneTimeNotificationSettingDialog(shouldShow: Boolean) {
        prefsWrapper.isOneTimeNotificationDialog = shouldShow
    }

    override fun setLastTimeUserRatedApp(time: Long) {
        prefsWrapper.lastTimeUserRatedApp = time
    }
}
