/*
 * Stores the user's email and logged-in flag in AppPreferences; the email is trimmed of
 * surrounding whitespace on write, and a read may return null.
 */
package app.repository

import app.data.EmailPreferences
import app.preferences.AppPreferences

open class EmailPreferencesStore(
    private val prefs: AppPreferences
) : EmailPreferences {

    override fun setEmail(emailAddress: String) {
        prefs.emailAddress = emailAddress.trim()
    }

    override fun getEmail(): String? = prefs.emailAddress

    override suspend fun setUserMgmtAuthenticated(isAuth: Boolean) {
        prefs.isUserLoggedIn = isAuth
    }
}
