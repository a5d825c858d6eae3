package app.dratevo

/** The booking to cancel. */
data class CancelBookingRequest(val serviceId: Int)
