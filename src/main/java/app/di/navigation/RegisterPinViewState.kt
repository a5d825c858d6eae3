package app.di.navigation

/** The PIN typed so far on the PIN setup screen. */
data class RegisterPinViewState(val pin: String = "")
