/*
 * Holds a list of available slots together with their time grouping and two integer booking
 * settings.
 */
package app.dratevo

data class AppointmentBookingSlots(
    val slots: List<AvailableSlot>,
    val timeGrouping: TimeGrouping,
    val appointmentBookingDisplayHour: Int,
    val appointmentBookingBuffer: Int
)
