package app.di.data

import android.content.Context
import android.content.SharedPreferences
import app.meldavex.api.RefreshListener

/**
 * Holds the shared preferences of the meldavex user and clears them on refresh.
 */
class MeldavexUserPreferences(
    context: Context
) : RefreshListener {

    private val preferences: SharedPreferences = context.getSharedPreferences(
        "meldavex_user_sp",
        Context.MODE_PRIVATE
    )

    override fun onRefresh() {
        // Removes every key in this file. apply updates memory at once and writes to disk in the
        // background.
        preferences.edit().clear().apply()
    }
}
