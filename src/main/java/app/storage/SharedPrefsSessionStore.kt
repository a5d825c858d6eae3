/*
 * Persists session identifiers and the refresh token in SharedPreferences under fixed keys. Each
 * string setter treats null as a request to remove the key through removeKey; otherwise it writes
 * the value with apply. Getters return null when a key is absent. The expiration timestamp is only
 * written here, as a long, and this class has no getter for it.
 */
package app.storage

import android.content.SharedPreferences
import app.util.removeKey

class SharedPrefsSessionStore(
    private val sharedPrefs: SharedPreferences
) : JwtTokenLocalStore {

    override fun getPartnerId(): String? =
        sharedPrefs.getString(KEY_PARTNER_ID, null)

    override fun getRefreshToken(): String? =
        sharedPrefs.getString(KEY_REFRESH_TOKEN, null)

    override fun getGroupSchemeId(): String? =
        sharedPrefs.getString(KEY_GROUP_SCHEME_ID, null)

    override fun getGroupId(): String? =
        sharedPrefs.getString(KEY_GROUP_ID, null)

    override fun setGroupSchemeId(groupSchemeId: String?) {
        if (groupSchemeId == null) sharedPrefs.removeKey(KEY_GROUP_SCHEME_ID)
        else sharedPrefs.edit().putString(KEY_GROUP_SCHEME_ID, groupSchemeId).apply()
    }

    override fun setRefreshToken(refreshToken: String?) {
        if (refreshToken == null) sharedPrefs.removeKey(KEY_REFRESH_TOKEN)
        else sharedPrefs.edit().putString(KEY_REFRESH_TOKEN, refreshToken).apply()
    }

    override fun setExpirationTimestamp(timestamp: Long) {
        // This setter takes a non-null long, so it always writes and never removes the key.
        sharedPrefs.edit().putLong(KEY_EXPIRATION_TIMESTAMP, timestamp).apply()
    }

    override fun setGroupId(groupId: String?) {
        if (groupId == null) sharedPrefs.removeKey(KEY_GROUP_ID)
        else sharedPrefs.edit().putString(KEY_GROUP_ID, groupId).apply()
    }

    override fun setPartnerId(partnerId: String?) {
        if (partnerId == null) sharedPrefs.removeKey(KEY_PARTNER_ID)
        else sharedPrefs.edit().putString(KEY_PARTNER_ID, partnerId).apply()
    }

    /**
     * Preferences already saved on a device live under these exact names, so renaming a key leaves
     * its old value unreadable through these getters.
     */
    companion object {
        private const val KEY_PARTNER_ID = "partner_id"
        private const val KEY_REFRESH_TOKEN = "refresh_token"
        private const val KEY_GROUP_SCHEME_ID = "group_scheme_id"
        private const val KEY_EXPIRATION_TIMESTAMP = "expiration_timestamp"
        private const val KEY_GROUP_ID = "group_id"
    }
}
