package explanation

/**
 * The explanation text the bottom sheet shows; empty until one is loaded.
 */
data class ExplanationState(
    val explanation: String = ""
)
