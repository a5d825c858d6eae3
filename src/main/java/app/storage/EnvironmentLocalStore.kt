package app.storage

import app.environment.EnvironmentConfig
import app.environment.SelectedEnvironment

/**
 * Keeps the environment chosen in the debug menu; loadConfig falls back to the config's first
 * environment when none is stored.
 */
interface EnvironmentLocalStore {
    fun saveConfig(it: SelectedEnvironment)

    fun loadConfig(config: EnvironmentConfig): SelectedEnvironment
}
