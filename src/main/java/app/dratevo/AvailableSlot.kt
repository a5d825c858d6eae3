package app.dratevo

/**
 * A free appointment slot offered for booking.
 */
data class AvailableSlot(
    val staffId: String,
    val slotDateTime: String,
    val slotEndTime: String
)
