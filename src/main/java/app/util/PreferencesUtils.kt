/*
 * Preference edits committed with apply, which updates memory at once and writes to disk in the
 * background.
 */
package app.util

import android.content.SharedPreferences

fun SharedPreferences.clearAll() {
    edit().clear().apply()
}

fun SharedPreferences.removeKey(key: String) {
    edit().remove(key).apply()
}
