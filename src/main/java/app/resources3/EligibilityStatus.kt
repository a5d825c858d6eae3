package app.resources3

/**
 * Statuses of user eligibility.
 */
sealed class EligibilityStatus {

    /**
     * User is eligible.
     */
    data class Eligible(
        val isRegistered: Boolean
    ) : EligibilityStatus()

    object Ineligible : EligibilityStatus()

    /**
     * The only status for which isAvailable() returns false.
     */
    object Unavailable : EligibilityStatus()

    /** Under maintenance, with an optional description. */
    data class UnderMaintenance(
        val description: String?
    ) : EligibilityStatus()

    /**
     * Compares against the singleton object, so Eligible and UnderMaintenance instances are never
     * ineligible.
     */
    fun isIneligible() = this == Ineligible

    /**
     * Check if eligibility is available.
     *
     * @return true unless this status is [Unavailable].
     */
    fun isAvailable() = this != Unavailable
}
