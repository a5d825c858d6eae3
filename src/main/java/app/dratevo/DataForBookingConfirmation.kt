/*
 * Holds a person's name, start and end date strings, and the booking id for a confirmation.
 */
package app.dratevo

data class DataForBookingConfirmation(
    val personName: String,
    val startDate: String,
    val endDate: String,
    val bookingId: Int
)
