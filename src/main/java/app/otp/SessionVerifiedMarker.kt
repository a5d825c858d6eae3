/*
 * Marks the one-time-password step as completed by setting a flag in app preferences.
 */
package app.otp

import auth.AuthRepository
import app.preferences.AppPreferences

class SessionVerifiedMarker(
    private val sharedPrefsWrapper: AppPreferences,
) : AuthRepository {

    override suspend fun markVerified() {
        sharedPrefsWrapper.setOneTimePasswordCompleted(true)
    }
}
