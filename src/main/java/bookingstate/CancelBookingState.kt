package bookingstate

/**
 * State of the booked-appointment cancellation screen: no error until a cancellation fails.
 */
data class CancelBookingState(
    val error: ErrorState = ErrorState.NoError
)

sealed interface ErrorState {
    object NoError : ErrorState
    data class Error(val errorCode: String) : ErrorState
}
