package app.model

/**
 * A clinic's map position.
 */
data class ClinicLocation(
    val latitude: Double,
    val longitude: Double
)
