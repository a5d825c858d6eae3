/*
 * Start screen state; the defaults mean an empty email with no dialog or picker shown.
 */
package app.start

data class StartViewState(
    val emailValid: Boolean = false,
    val showAnalyticsDialog: Boolean = false,
    val showEnvironmentPicker: Boolean = false,
    val emailAddress: String = "",
    val environmentPickerState: EnvironmentsPickerViewState = EnvironmentsPickerViewState()
) {
    /**
     * An empty email never shows an error, even though it is not valid.
     */
    val shouldShowEmailError: Boolean
        get() = emailAddress.isNotEmpty() && !emailValid
}
