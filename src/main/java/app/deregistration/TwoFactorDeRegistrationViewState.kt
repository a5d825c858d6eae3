/*
 * Screen state for two-factor deregistration, holding an optional error message that is null by
 * default.
 */
package app.deregistration

data class TwoFactorDeRegistrationViewState(val errorMessage: String? = null)
