/*
 * Environment picker state: the selected name plus the choices, both empty by default.
 */
package app.start

import app.environment.EnvironmentInstance

data class EnvironmentsPickerViewState(
    val selectedEnvironment: String = "",
    val environments: List<EnvironmentInstance> = listOf()
)
