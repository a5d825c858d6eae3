package app.timeslot

/**
 * A null selected slot means nothing is selected.
 */
data class WHTimeSlotAccordionState(
    val rows: List<WHTimeSlotAccordionRowState>,
    val selectedTimeSlot: WHTimeSlot? = null
)
