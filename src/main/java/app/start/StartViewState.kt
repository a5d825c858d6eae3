package app.start

data class StartViewState(
    val isEmailValid: Boolean = false,
    val shouldShowAnalyticsDialog: Boolean = false,
    val shouldShowEnvironmentPicker: Boolean = false,
    val emailAddress: String = "",
    val environmentPickerState: EnvironmentsPickerViewState = EnvironmentsPickerViewState()
) {
    /**
     * An empty address never shows an error, even though isEmailValid starts false.
     */
    val shouldShowEmailError: Boolean
        get() = emailAddress.isNotEmpty() && !isEmailValid
}
