/*
 * A boolean key-value store over SharedPreferences; keys never set read as false, and writes are
 * applied asynchronously.
 */
package app.di.preferences

import android.content.SharedPreferences
import app.storage.BooleanStore

class SharedPrefsBooleanStore(private val sharedPrefs: SharedPreferences) : BooleanStore {
    override fun get(key: String): Boolean = sharedPrefs.getBoolean(key, false)
    override fun set(key: String, value: Boolean) {
        sharedPrefs.edit().putBoolean(key, value).apply()
    }
}
