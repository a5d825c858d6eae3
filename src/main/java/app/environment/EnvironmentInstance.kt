package app.environment

/**
 * Represents the definitions of an environment suite
 */
data class EnvironmentInstance(
    // Environment identifier
    val name: String,
    // Base domain without protocol
    val baseUri: String,
    // MedSol URL
    val medSolUrl: String,
    // JWT Secret
    val jwtSecret: String,
    // API key suites
    val suites: List<EnvironmentSuite>
) {
    // Base URL with protocol
    val baseUrl: String
        get() = "https://$baseUri"
}
