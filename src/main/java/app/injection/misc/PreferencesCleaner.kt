/*
 * Resets the stored one-time password expiry timeout to zero when clearOtp runs.
 */
package app.injection.misc

import app.preferences.AppPreferences

class PreferencesCleaner(
    private val sharedPrefsWrapper: AppPreferences
) {
    suspend fun clearOtp() {
        sharedPrefsWrapper.oneTimePasswordPinExpiryTimeout = 0L
    }
}
