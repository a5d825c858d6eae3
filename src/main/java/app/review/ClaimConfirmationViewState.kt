package app.review

/**
 * Represents the current state (properties) to show in the UI.
 */
data class ClaimConfirmationViewState(
    val showRateAppDialog: Boolean = false)
