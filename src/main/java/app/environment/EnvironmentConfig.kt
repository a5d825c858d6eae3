package app.environment

/**
 * The environments the app can be pointed at; the first one, with its first suite, is used until
 * another one is saved.
 */
interface EnvironmentConfig {
    val environments: List<EnvironmentInstance>
}
