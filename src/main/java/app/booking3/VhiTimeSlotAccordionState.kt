/*
 * Holds the accordion rows and an optional selected slot, which defaults to none.
 */
package app.booking3

import app.booking3.AccordionRowState as VhiTimeSlotAccordionRowItem

data class VhiTimeSlotAccordionState(
    val rows: List<VhiTimeSlotAccordionRowItem>,
    val selectedVhiTimeSlot: VhiTimeSlot? = null
)
