/*
 * Immutable screen state; the error flag defaults to false, keeping the snackbar hidden.
 */
package app.injection.features

public data class RegisterBiometricViewState(public val showBiometricError: Boolean = false)
