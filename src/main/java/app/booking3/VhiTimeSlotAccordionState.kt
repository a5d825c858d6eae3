package app.booking3

/**
 * A null selectedVhiTimeSlot, the default, means no slot is selected.
 */
data class VhiTimeSlotAccordionState(
    val rows: List<VhiTimeSlotAccordionRowItem>,
    val selectedVhiTimeSlot: VhiTimeSlot? = null
)
