/*
 * Serves the selected environment by delegating to a local store. Reads pass the environment
 * config to the store's load, and writes hand the chosen environment straight to its save.
 */
package app.core

import app.environment.EnvironmentConfig
import app.environment.SelectedEnvironment
import app.storage.EnvironmentLocalStore
import environment.EnvironmentService

class EnvironmentRepository(
    private val selectedEnvironmentLocalStore: EnvironmentLocalStore,
    private val environmentConfig: EnvironmentConfig
) : EnvironmentService {

    override fun getEnvironment(): SelectedEnvironment =
        selectedEnvironmentLocalStore.loadConfig(environmentConfig)

    override fun setEnvironment(environment: SelectedEnvironment) {
        selectedEnvironmentLocalStore.saveConfig(environment)
    }
}
