/*
 * Carries three required measurement units for weight, height and distance, and Moshi generates
 * its JSON adapter.
 */
package ie.mivania.commonData.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import measurement.MeasurementUnit

@JsonClass(generateAdapter = true)
class PreferredDistanceUnitDTO(
        @Json(name = "weightType")
        val weightType: MeasurementUnit,

        @Json(name = "heightType")
        val heightType: MeasurementUnit,

        @Json(name = "distanceType")
        val distanceType: MeasurementUnit
        )
