/*
 * Stores whether the user has finished onboarding in a private preferences file, implementing
 * UserInfoStore.
 */
package app.preferences

import android.content.Context
import android.content.SharedPreferences
import app.user.UserInfoStore

class UserPreferences(context: Context) : UserInfoStore {
    /**
     * Opened once per instance in MODE_PRIVATE, so only this app can read the file.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)

    override fun setOnboarded(value: Boolean) {
        prefs.edit().putBoolean(PREF_USER_HAS_ONBOARDED, value).apply()
    }

    /**
     * Reads false until setOnboarded(true) is stored.
     */
    override fun isOnboarded(): Boolean = prefs.getBoolean(PREF_USER_HAS_ONBOARDED, false)

    private companion object {
        const val FILE_NAME = "user_sp"
        const val PREF_USER_HAS_ONBOARDED = "user_has_onboarded"
    }
}
