package app.environment

/**
 * Supplies the environment used until another one is saved.
 */
interface EnvironmentConfig {
    fun defaultEnvironment(): SelectedEnvironment
}
