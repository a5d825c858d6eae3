package app.booking3

data class AccordionRowState(
    val title: String,
    val text: String,
    val shouldExpandByDefault: Boolean,
    val slots: List<TimeSlot>
) {
    /**
     * Empty slots hide the arrow, divider and chip area.
     */
    fun hasSlots(): Boolean = slots.isNotEmpty()
}
