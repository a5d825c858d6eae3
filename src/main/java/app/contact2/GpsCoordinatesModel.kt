/*
 * Holds a latitude and longitude pair; either value may be null.
 */
package app.contact2

data class GpsCoordinatesModel (
    val latitude: Double?,
    val longitude: Double?
)
