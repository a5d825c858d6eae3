package com.mivania.positive_mind.features.registration

/**
 * Load state of the registration screen: Initial while the member's details load, Loaded for the
 * form, Error with the failed registration's error code, Reset once a registration succeeds.
 */
sealed class RegistrationLoadState {
    object Initial : RegistrationLoadState()
    object Loaded : RegistrationLoadState()
    object Reset : RegistrationLoadState()
    data class Error(val message: String) : RegistrationLoadState()
}
