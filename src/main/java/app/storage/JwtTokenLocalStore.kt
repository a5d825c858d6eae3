package app.storage

import android.content.SharedPreferences

/**
 * Keeps the refresh token, the token expiry and the ids read from the id token.
 */
class JwtTokenLocalStore(private val preferences: SharedPreferences) {

    fun getRefreshToken(): String? = preferences.getString(REFRESH_TOKEN, null)

    fun setRefreshToken(refreshToken: String) =
        preferences.edit().putString(REFRESH_TOKEN, refreshToken).apply()

    fun getTokenExpiry(): Long = preferences.getLong(TOKEN_EXPIRY, 0L)

    fun saveTokenExpiry(expiry: Long) = preferences.edit().putLong(TOKEN_EXPIRY, expiry).apply()

    var groupId: String
        get() = preferences.getString(GROUP_ID, "")!!
        set(value) = preferences.edit().putString(GROUP_ID, value).apply()

    var partnerId: String
        get() = preferences.getString(PARTNER_ID, "")!!
        set(value) = preferences.edit().putString(PARTNER_ID, value).apply()

    fun setGroupSchemeId(groupSchemeId: String) =
        preferences.edit().putString(GROUP_SCHEME_ID, groupSchemeId).apply()

    fun getGroupSchemeId(): String = preferences.getString(GROUP_SCHEME_ID, "")!!

    private companion object {
        const val REFRESH_TOKEN = "jwt.refreshToken"
        const val TOKEN_EXPIRY = "jwt.tokenExpiry"
        const val GROUP_ID = "jwt.groupId"
        const val PARTNER_ID = "jwt.partnerId"
        const val GROUP_SCHEME_ID = "jwt.groupSchemeId"
    }
}
