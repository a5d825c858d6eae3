/*
 * Default suite-change callback that simply ignores the tapped suite.
 */
package app.start

import app.environment.EnvironmentSuite

internal object NoOpSuiteChangeCallback : (EnvironmentSuite) -> Unit {
    override fun invoke(suite: EnvironmentSuite) {}
}
