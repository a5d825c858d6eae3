package app.dialog.di

/**
 * State of the screen shown while the booking journey is being left: it has nothing to change,
 * the toolbar is all it shows.
 */
class CancelBookingUiState
