package app.config

import app.core.SuiteProvider
import app.environment.EnvironmentConfig
import app.environment.SelectedEnvironment

/**
 * The environment used until another is chosen: the first one listed, with its first suite.
 */
class EnvironmentConfigProvider(
    private val suiteProvider: SuiteProvider
) : EnvironmentConfig {
    override fun defaultEnvironment(): SelectedEnvironment {
        val environment = suiteProvider.environments().first()
        val suite = environment.suites.first()
        return SelectedEnvironment(
            environment.name,
            environment.baseUri,
            environment.baseUrl,
            suite.suiteName,
            suite.key,
            suite.secret,
            environment.jwtSecret,
            environment.medSolUrl
        )
    }
}
