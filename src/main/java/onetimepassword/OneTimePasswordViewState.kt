/*
 * Immutable snapshot of the one-time-password screen; the defaults describe an empty, idle form
 * with three login attempts left.
 */
package onetimepassword

data class OneTimePasswordViewState(
    val personId: String = "",
    val formattedNumber: String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val pin: String = "",
    val errorMessage: String? = null,
    val isLoading: Boolean = false,
    val pinFocus: Boolean = false,
    val codeDoesNotMatchError: Boolean = false,
    val timeLeft: Long = 0L,
    val loginAttemptsLeft: Int = 3,
    val tooManyFailedAttemptsError: Boolean = false,
    val showPinExpiredDialog: Boolean = false,
    val showNewPinGeneratedDialog: Boolean = false
) {
    /**
     * True once the pin has at least five characters, such as "12345". It is always false while
     * tooManyFailedAttemptsError is set, whatever the pin's length.
     */
    val isPinComplete: Boolean
        get() = pin.length >= 5 && !tooManyFailedAttemptsError
}
