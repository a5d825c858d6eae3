package app.core

import app.environment.EnvironmentInstance
import app.start.EnvironmentsProvider

/**
 * The backend environments the app can talk to, each with its API key suites.
 */
interface SuiteProvider {
    fun environments(): List<EnvironmentInstance>
}

class SuiteProviderImpl : SuiteProvider {
    override fun environments(): List<EnvironmentInstance> = EnvironmentsProvider()
}
