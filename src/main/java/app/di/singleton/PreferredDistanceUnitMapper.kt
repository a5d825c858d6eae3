/*
 * Converts unit preferences between the MeasurementPreferences model and PreferredDistanceUnitDTO,
 * copying the distance, weight and height types positionally.
 */
package app.di.singleton

import app.measurement.MeasurementPreferences
import app.measurement.PreferredMeasurementData
import ie.mivania.commonData.dto.PreferredDistanceUnitDTO

class PreferredDistanceUnitMapper {

    fun toDto(preferredDistanceUnitModel: MeasurementPreferences): PreferredDistanceUnitDTO {
        return PreferredDistanceUnitDTO(
            preferredDistanceUnitModel.distanceType,
            preferredDistanceUnitModel.weightType,
            preferredDistanceUnitModel.heightType
        )
    }

    fun toModel(preferredDistanceUnitDTO: PreferredDistanceUnitDTO): MeasurementPreferences {
        // Arguments go in the order distance, height, weight, while toDto passes distance, weight,
        // height, so each order must match its own constructor.
        return PreferredMeasurementData(preferredDistanceUnitDTO.distanceType, preferredDistanceUnitDTO.heightType, preferredDistanceUnitDTO.weightType)
    }
}
