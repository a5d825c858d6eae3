package app.environment

/**
 * Represents an environment with a particular API key/secret
 */
data class SelectedEnvironment(
    // Environment identifier
    val environmentName: String,
    // Base domain without protocol
    val baseUri: String,
    // Base URL with protocol
    val baseUrl: String,

    // Suite name
    val suiteName: String,
    // API key
    val key: String,
    // string secret
    val secret: String,

    // JWT Secret
    val jwtSecret: String,

    // MedSol URL
    val medSolUrl: String
) {
    // Same value as the base URI
    val host: String
        get() = baseUri

    // Same value as the suite name
    val suite: String
        get() = suiteName

    // The API key and secret under the names the token calls use
    val clientId: String
        get() = key

    val clientSecret: String
        get() = secret

    /**
     * Selected Environment Factory
     */
    companion object {
        /**
         * Create a new Selected Environment
         */
        fun create(
            instance: EnvironmentInstance,
            suite: EnvironmentSuite
        ) =
            SelectedEnvironment(
                instance.name,
                instance.baseUri,
                instance.baseUrl,
                suite.suiteName,
                suite.key,
                suite.secret,
                instance.jwtSecret,
                instance.medSolUrl
            )
    }
}
