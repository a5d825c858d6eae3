/*
 * Default save callback for the picker that ignores both the instance and the suite.
 */
package app.start

import app.environment.EnvironmentInstance
import app.environment.EnvironmentSuite

internal object NoOpEnvironmentSuiteCallback : (EnvironmentInstance, EnvironmentSuite) -> Unit {
    override fun invoke(instance: EnvironmentInstance, suite: EnvironmentSuite) {}
}
