/*
 * Holds a latitude and longitude pair parsed from JSON, both required and non-null, and copies
 * them unchanged into a ClinicLocation.
 */
package ie.mivania.commonData.dto.healthcentres

import androidx.annotation.Keep
import app.model.ClinicLocation
import app.transform.Transformer
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class LocationModelDTO(
    val latitude : Double,
    val longitude: Double
) : Transformer<ClinicLocation> {
    override fun transform(): ClinicLocation {
        return ClinicLocation(
            latitude = latitude,
            longitude = longitude
        )
    }
}
