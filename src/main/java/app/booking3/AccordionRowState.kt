/*
 * Holds one accordion row's title, caption text, default expanded flag and slots.
 */
package app.booking3

import app.booking3.VhiTimeSlot as TimeSlot

data class AccordionRowState(
    val title: String,
    val text: String,
    val shouldExpandByDefault: Boolean,
    val slots: List<TimeSlot>
) {
    fun hasSlots(): Boolean = slots.isNotEmpty()
}
