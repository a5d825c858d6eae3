/*
 * Holds one policy's details and derives Booleans from them. The two pending flags map service and
 * eligibility states to true or false, and isAnyVisible combines them with three visibility flags.
 */
package app.model2

import app.model.EligibilityState
import app.model.ServiceStatus

data class PolicyDetailsModel(
    val policyId: String,
    val displayName: String,
    val reference: String?,
    val startDateMillis: Long,
    val endDateMillis: Long,
    val insuredPersons: List<PersonModelV2>,
    val dentalVisible: Boolean,
    val travelVisible: Boolean,
    val coverCheckStatus: ServiceStatus,
    val tordeTorStatus: EligibilityState,
    val internationalVisible: Boolean
) {
    /**
     * Computed on every read; all five values are built into the list before any is checked.
     */
    val isAnyVisible: Boolean
        get() = listOf(
            dentalVisible,
            travelVisible,
            isCoverCheckPending,
            isTordeTorPending,
            internationalVisible
        ).any { it }

    /**
     * True for UnderMaintenance, Operational or Closed; any other ServiceStatus gives false.
     */
    val isCoverCheckPending: Boolean
        get() = coverCheckStatus is ServiceStatus.UnderMaintenance ||
                coverCheckStatus is ServiceStatus.Operational ||
                coverCheckStatus is ServiceStatus.Closed

    val isTordeTorPending: Boolean
        get() = tordeTorStatus is EligibilityState.UnderMaintenance ||
                tordeTorStatus is EligibilityState.Eligible

    // Strips leading zeros, keeping a lone "0" intact
    val normalizedReference: String
        get() = reference.orEmpty().replace(Regex("^0+(?!$)"), "")
}
