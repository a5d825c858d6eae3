/*
 * Persists the selected environment settings in SharedPreferences and reads them back. saveConfig
 * writes every field under its own key in one apply call. loadConfig reads those keys and fills
 * any missing one from the first environment and first suite of the given EnvironmentConfig. Only
 * the environment-name key decides whether stored values are used. When that key is absent, the
 * defaults are built, saved and returned, so the next load reads them from storage.
 */
package app.di.preferences

import android.content.SharedPreferences
import app.environment.EnvironmentConfig
import app.environment.SelectedEnvironment
import app.storage.EnvironmentLocalStore

class EnvironmentConfigStore(private val persistentSharedPrefs: SharedPreferences) : EnvironmentLocalStore {
    override fun saveConfig(it: SelectedEnvironment) {
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // a later load in the same process sees the new values.
        persistentSharedPrefs.edit()
            .putString(KEY_ENVIRONMENT_NAME, it.environmentName)
            .putString(KEY_BASE_URI, it.baseUri)
            .putString(KEY_BASE_URL, it.baseUrl)
            .putString(KEY_SUITE_NAME, it.suiteName)
            .putString(KEY_KEY, it.key)
            .putString(KEY_SECRET, it.secret)
            .putString(KEY_JWT_SECRET, it.jwtSecret)
            .putString("medsol_url", it.medSolUrl)
            .apply()
    }

    override fun loadConfig(config: EnvironmentConfig): SelectedEnvironment {
        // first() throws NoSuchElementException if there are no environments or the first one has
        // no suites, and this happens even when stored values exist.
        val env = config.environments.first()
        val suite = env.suites.first()
        // Stored values win; without any, the first environment and suite are used and persisted
        return if (hasConfig()) {
            SelectedEnvironment(
                environmentName = persistentSharedPrefs.getStringOrEmpty(KEY_ENVIRONMENT_NAME, env.name),
                baseUri = persistentSharedPrefs.getStringOrEmpty(KEY_BASE_URI, env.baseUri),
                baseUrl = persistentSharedPrefs.getStringOrEmpty(KEY_BASE_URL, env.baseUrl),
                suiteName = persistentSharedPrefs.getStringOrEmpty(KEY_SUITE_NAME, suite.suiteName),
                key = persistentSharedPrefs.getStringOrEmpty(KEY_KEY, suite.key),
                secret = persistentSharedPrefs.getStringOrEmpty(KEY_SECRET, suite.secret),
                jwtSecret = persistentSharedPrefs.getStringOrEmpty(KEY_JWT_SECRET, env.jwtSecret),
                medSolUrl = persistentSharedPrefs.getStringOrEmpty("medsol_url", env.medSolUrl),
            )
        } else {
            SelectedEnvironment.create(env, suite).also(::saveConfig)
        }
    }

    /**
     * If the environment-name key exists but others are missing, each missing key falls back to
     * its own default rather than to the full default set.
     */
    private fun hasConfig() = persistentSharedPrefs.getString(KEY_ENVIRONMENT_NAME, null) != null

    private fun SharedPreferences.getStringOrEmpty(key: String, default: String): String {
        // getString returns the given default for a missing key; orEmpty maps any null result to
        // an empty string.
        return getString(key, default).orEmpty()
    }

    private companion object {
        const val KEY_ENVIRONMENT_NAME = "env_environment_name"
        const val KEY_BASE_URI = "env_base_uri"
        const val KEY_BASE_URL = "env_base_url"
        const val KEY_SUITE_NAME = "env_suite_name"
        const val KEY_KEY = "env_key"
        const val KEY_SECRET = "env_secret"
        const val KEY_JWT_SECRET = "env_jwt_secret"
    }
}
