package app.environment

/**
 * One API key/secret pair of an environment.
 */
data class EnvironmentSuite(
    val suiteName: String,
    val key: String,
    val secret: String
)
