/*
 * Wipes eight SharedPreferences files in one call by running the clearAll extension on each, in
 * constructor order.
 */
package app.repository

import android.content.SharedPreferences
import app.data.PaymentEventSource
import app.util.clearAll

class PrefsClearer(
    sharedPrefs: SharedPreferences,
    cryptographicPrefs: SharedPreferences,
    meldavexPrefs: SharedPreferences,
    syviNorPrefs: SharedPreferences,
    persistentPrefs: SharedPreferences,
    userIdKeyPrefs: SharedPreferences,
    tokenPrefs: SharedPreferences,
    qaDebugPrefs: SharedPreferences,
) : PaymentEventSource {

    /**
     * A new preferences file is cleared only if it is added both as a constructor parameter and to
     * this list.
     */
    private val prefsList = listOf(
        sharedPrefs, cryptographicPrefs, meldavexPrefs, syviNorPrefs,
        persistentPrefs, userIdKeyPrefs, tokenPrefs, qaDebugPrefs
    )

    override fun clear() {
        prefsList.forEach {
            it.clearAll()
        }
    }
}
