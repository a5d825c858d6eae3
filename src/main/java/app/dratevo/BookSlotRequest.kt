/*
 * Every booking request field defaults to zero or an empty string, so callers can set only the
 * fields they have.
 */
package app.dratevo

data class BookSlotRequest(
    val serviceId: Int = 0,
    val slotDate: String = "",
    val slotEndDate: String = "",
    val staffId: String = "",
    val mobile: String = "",
    val email: String = "",
    val type: String = "",
    val clinicTypeId:String = ""
)
