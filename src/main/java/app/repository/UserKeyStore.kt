package app.repository

import app.auth2.UserKey
import app.data.UserKeyRepository
import app.preferences.AppPreferences

/**
 * UserKeyStore
 *
 * Repository implementation that stores and retrieves the user's key locally
 * by delegating to [AppPreferences].
 */
class UserKeyStore(private val sharedPrefsWrapper: AppPreferences) : UserKeyRepository {

    /**
     * Persists the provided [key] to local storage.
     *
     * @param key The user's key.
     */
    override fun storeUserKey(key: UserKey) {
        // Passes the key straight through with no validation or change.
        sharedPrefsWrapper.userKey = key
    }

    /**
     * Retrieves the stored user key from local storage.
     *
     * @return The stored [UserKey] instance.
     */
    override fun getUserKey(): UserKey? {
        // Callers must handle null, which the nullable return type allows.
        return sharedPrefsWrapper.userKey
    }
}
