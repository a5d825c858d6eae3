/*
 * Converts a model eligibility state into the matching resource status, carrying over the eligible
 * flag or the maintenance description.
 */
package app.resources3

import app.model.EligibilityState

/**
 * Map [EligibilityState] value to [EligibilityStatus].
 */
fun EligibilityState.toEligibilityStatus(): EligibilityStatus {
    // This mapping never yields Unavailable, so isAvailable() is always true for its results.
    return when (this) {
        is EligibilityState.Eligible -> EligibilityStatus.Eligible(eligible)
        is EligibilityState.UnderMaintenance -> EligibilityStatus.UnderMaintenance(this.description)
        EligibilityState.Ineligible -> EligibilityStatus.Ineligible
    }
}
