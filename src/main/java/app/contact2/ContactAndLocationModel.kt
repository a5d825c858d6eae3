package app.contact2

import address.Address2

/**
 * distance is in the constructor, so changing it also changes equals and hashCode.
 */
data class ContactAndLocationModel(
    val name: String,
    val address: Address2,
    val gpsCoordinates: GpsCoordinatesModel,
    val openingHours: OpenHoursModel,
    val phoneNumber: String,
    var distance: Float = 0.0f
)
