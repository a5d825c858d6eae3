package environment

import app.environment.SelectedEnvironment

/**
 * The environment (base URL, API key and secret) the app talks to; a saved choice wins over the
 * built-in default, so the base URL can point at any host, this machine included.
 */
interface EnvironmentService {
    fun getEnvironment(): SelectedEnvironment

    fun setEnvironment(environment: SelectedEnvironment)

    fun currentEnvironment(): SelectedEnvironment = getEnvironment()

    val selectedEnvironment: SelectedEnvironment
        get() = getEnvironment()
}
