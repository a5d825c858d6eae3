package measurement

/**
 * Units for distance, height and weight preferences.
 */
enum class MeasurementUnit {
    KILOMETERS,
    CENTIMETERS,
    KILOGRAMS
}
