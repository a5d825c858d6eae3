/*
 * Holds a latitude and longitude pair read from JSON, where either may be null, and copies both
 * values unchanged into a GpsCoordinatesModel when transformed.
 */
package ie.mivania.commonData.entities.myteam

import app.contact2.GpsCoordinatesModel
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GpsCoordinatesDTO(
    val latitude: Double?,
    val longitude: Double?
) : Transformer<GpsCoordinatesModel> {
    override fun transform() = GpsCoordinatesModel(
        latitude = latitude,
        longitude = longitude
    )

}
