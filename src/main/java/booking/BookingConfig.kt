/*
 * Booking settings: the furthest selectable appointment time in hours, plus time-of-day grouping.
 */
package booking

data class BookingConfig(
    val appointmentMaxFutureDateSelectionInHours: Int,
    val timeGrouping: TimeGrouping
)
