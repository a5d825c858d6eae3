/*
 * Bundles a place's contact details, coordinates and opening hours; distance can be reassigned and
 * defaults to zero.
 */
package app.contact2

import address.Address

data class ContactAndLocationModel(
    val name: String,
    val address: Address,
    val gpsCoordinates: GpsCoordinatesModel,
    val openingHours: OpenHoursModel,
    val phoneNumber: String,
    var distance: Float = 0.0f
)
