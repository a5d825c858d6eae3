package app.timeslot

/**
 * Row elements are untyped; a null selected slot means nothing is selected.
 */
data class WHTimeSlotAccordionState(
    val rows: List<*>,
    val selectedVhiTimeSlot: WHTimeSlot? = null
)
