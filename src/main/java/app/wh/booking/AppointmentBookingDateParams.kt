package app.wh.booking

/** Start of the booking window (ms) and its length in hours. */
data class AppointmentBookingDateParams(val currentTimeStamp: Long, val displayWindowInHours: Int)
