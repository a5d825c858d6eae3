/*
 * Implements EnvironmentConfig by delegating to SuiteProvider.
 */
package app.config

import app.core.SuiteProvider
import app.environment.EnvironmentConfig
import app.environment.EnvironmentInstance

/**
 * The environments listed by the suite provider.
 */
class EnvironmentConfigProvider(
    private val suiteProvider: SuiteProvider
) : EnvironmentConfig {
    /**
     * This is a getter, not a stored value, so each read calls the suite provider again.
     */
    override val environments: List<EnvironmentInstance>
        get() = suiteProvider.environments()
}
