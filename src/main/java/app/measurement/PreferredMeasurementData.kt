/*
 * Holds the units chosen for distance, height and weight, defaulting to kilometres, centimetres
 * and kilograms, with value equality, hashing and text written by hand over those three fields.
 */
package app.measurement

import app.measurement.MeasurementPreferences
import measurement.MeasurementUnit

class PreferredMeasurementData @JvmOverloads constructor(
    override var distanceType: MeasurementUnit = MeasurementUnit.KILOMETERS,
    override var heightType: MeasurementUnit = MeasurementUnit.CENTIMETERS,
    override var weightType: MeasurementUnit = MeasurementUnit.KILOGRAMS
) : MeasurementPreferences {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PreferredMeasurementData) return false

        if (this.distanceType != other.distanceType) return false
        if (this.heightType != other.heightType) return false
        if (this.weightType != other.weightType) return false

        return true
    }

    override fun hashCode(): Int {
        // The fields are var, so changing one while the object is a hash-map key or set member
        // changes this value and lookups then miss it.
        var result = distanceType.hashCode()
        result = 31 * result + heightType.hashCode()
        result = 31 * result + weightType.hashCode()
        return result
    }

    override fun toString(): String {
        return "PreferredMeasurementDataModel(distanceType=$distanceType, heightType=$heightType, weightType=$weightType)"
    }
}
