/*
 * Slot lookup request holding a service id, two Long date values and a clinic type id.
 */
package app.dratevo

data class AvailableSlotRequest(
    val serviceId: Int,
    val slotDate: Long,
    val slotEndDate: Long,
    val clinicTypeId: String
)
