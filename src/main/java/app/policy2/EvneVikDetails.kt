/*
 * Pairs a list of policy detail entries with one announcement string.
 */
package app.policy2

data class EvneVikDetails(
    val policies: List<PolicyDetails>,
    val policyAnnouncement: String
)
