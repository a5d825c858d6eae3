/*
 * Booking response with the same fields as AppointmentModel: an integer id plus start and end
 * strings.
 */
package app.dratevo

data class BookSlotResponse(
    val bookingId: Int,
    val startDateTime: String,
    val endDateTime: String
)
