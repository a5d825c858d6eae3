/*
 * Closed set of startup outcomes the launch view model emits; Error carries an error code.
 */
package com.mivania.launch.features.launch

sealed class LaunchState {
    object Idle : LaunchState()
    object Proceed : LaunchState()
    object Start : LaunchState()
    object Retry : LaunchState()
    object Finish : LaunchState()
    object Done : LaunchState()
    data class Error(val errorCode: String) : LaunchState()
}
