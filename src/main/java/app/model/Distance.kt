package app.model

/**
 * Sealed class hierarchy for distance units.
 */
sealed class Distance {
    /**
     * The unit comes only from the subclass, so compare types before values.
     */
    abstract val distance: Double

    data class Km(override val distance: Double) : Distance()
    data class Miles(override val distance: Double) : Distance()
}
