/*
 * Immutable record of one booking: an integer id plus start and end date-time strings.
 */
package app.dratevo

data class AppointmentModel(
    val bookingId: Int,
    val startDateTime: String,
    val endDateTime: String
)
