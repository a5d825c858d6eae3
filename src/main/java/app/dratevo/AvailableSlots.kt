package app.dratevo

/**
 * The free slots returned by one availability search.
 */
data class AvailableSlots(
    val slots: List<AvailableSlot>
)
