/*
 * Immutable PIN-entry state: an empty pin, loading, no error shown and three retries left.
 */
package app.di.pin

data class EnterPinViewState(
    val pin: String = "",
    val hasIncorrectPin: Boolean = false,
    val showForgottenPinConfirmation: Boolean = false,
    val isLoading: Boolean = true,
    val numberOfRetriesLeft: Int = 3
)
