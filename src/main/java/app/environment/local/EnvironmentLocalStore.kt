package app.environment.local

import android.content.SharedPreferences
import app.environment.EnvironmentConfig
import app.environment.SelectedEnvironment

/**
 * Keeps the chosen environment in preferences, one string per field.
 */
class EnvironmentLocalStore(private val preferences: SharedPreferences) {

    fun getSelectedEnvironment(config: EnvironmentConfig): SelectedEnvironment {
        val name = preferences.getString(NAME, null) ?: return config.defaultEnvironment()
        return SelectedEnvironment(
            name,
            preferences.getString(BASE_URI, "")!!,
            preferences.getString(BASE_URL, "")!!,
            preferences.getString(SUITE, "")!!,
            preferences.getString(KEY, "")!!,
            preferences.getString(SECRET, "")!!,
            preferences.getString(JWT_SECRET, "")!!,
            preferences.getString(MEDSOL_URL, "")!!
        )
    }

    fun saveSelectedEnvironment(environment: SelectedEnvironment) {
        preferences.edit()
            .putString(NAME, environment.environmentName)
            .putString(BASE_URI, environment.baseUri)
            .putString(BASE_URL, environment.baseUrl)
            .putString(SUITE, environment.suiteName)
            .putString(KEY, environment.key)
            .putString(SECRET, environment.secret)
            .putString(JWT_SECRET, environment.jwtSecret)
            .putString(MEDSOL_URL, environment.medSolUrl)
            .apply()
    }

    private companion object {
        const val NAME = "env.name"
        const val BASE_URI = "env.baseUri"
        const val BASE_URL = "env.baseUrl"
        const val SUITE = "env.suite"
        const val KEY = "env.key"
        const val SECRET = "env.secret"
        const val JWT_SECRET = "env.jwtSecret"
        const val MEDSOL_URL = "env.medSolUrl"
    }
}
