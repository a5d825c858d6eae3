package app.repository

import app.data.ForceLogoutRepository
import app.preferences.AppPreferences

/**
 * Logs the member out by clearing the logged-in flag, so the next start asks for sign-in again.
 */
class PreferencesForceLogout(private val preferences: AppPreferences) : ForceLogoutRepository {
    override fun logout() {
        preferences.isUserLoggedIn = false
    }
}
