package ie.mivania.commonData.dto.paediatrics

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

/**
 * DTO holding the coordinates of a clinic's location
 */
@JsonClass(generateAdapter = true)
@Keep
data class LocationDTO(val latitude: Double, val longitude: Double)
