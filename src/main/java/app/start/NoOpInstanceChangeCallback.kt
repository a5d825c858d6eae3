/*
 * Default instance-change callback that ignores the index and instance.
 */
package app.start

import app.environment.EnvironmentInstance

internal object NoOpInstanceChangeCallback : (Int, EnvironmentInstance) -> Unit {
    override fun invoke(index: Int, environment: EnvironmentInstance) {
    }
}
