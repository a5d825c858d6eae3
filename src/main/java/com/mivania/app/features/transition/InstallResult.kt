/*
 * Models an install outcome: plain success, or an error carrying a message.
 */
package com.mivania.app.features.transition

sealed class InstallResult {
    object Success : InstallResult()
    data class Error(val errorMessage: String) : InstallResult()
}
