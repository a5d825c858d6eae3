/*
 * Bundles a runner's count, optional distance and pace, reward stage, balance and claim-sheet
 * flag.
 */
package meldavex.progress

data class MeldavexProgress(
    val parkruns: Int, val distance: MeldavexDistance?, val avgPace: AveragePace?,
    val rewardProgress: RunStage, val balance: Int, val shouldShowClaimSheet: Boolean,
    val linkingDate: String?
)
