/*
 * Holds one accordion section's header text, its default open flag, and its slots.
 */
package app.timeslot

data class WHTimeSlotAccordionRowState(
    val title: String,
    val text: String,
    val shouldExpandByDefault: Boolean,
    val slots: List<WHTimeSlot>
) {
    fun hasSlots(): Boolean = slots.isNotEmpty()
}
