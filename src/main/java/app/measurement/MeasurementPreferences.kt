package app.measurement

import measurement.MeasurementUnit

/**
 * The member's preferred distance, height and weight units.
 */
interface MeasurementPreferences {
    var distanceType: MeasurementUnit
    var heightType: MeasurementUnit
    var weightType: MeasurementUnit
}
