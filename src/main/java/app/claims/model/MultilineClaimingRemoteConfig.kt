/*
 * Holds one MultilineClaim setting each for the dental, international and multi-trip claim
 * screens.
 */
package app.claims.model

data class MultilineClaimingRemoteConfig(
    val dental: MultilineClaim,
    val international: MultilineClaim,
    val multitrip: MultilineClaim
)
