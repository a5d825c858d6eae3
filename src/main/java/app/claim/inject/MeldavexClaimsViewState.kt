/*
 * Immutable claims screen state; each change produces a modified copy.
 */
package app.claim.inject

/**
 * Starts in CLAIMS_LOADING, with error code, end date and balance null.
 */
data class MeldavexClaimsViewState(
    val meldavexClaimsViewStates: ClaimState = ClaimState.CLAIMS_LOADING,
    val errorCode: String? = null,
    val meldavexRewardsEndDate: String? = null,
    val rewardBalance: String? = null
)
