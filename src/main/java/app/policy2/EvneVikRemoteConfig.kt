/*
 * Bundles phone number sets, announcements, dashboard copy, help entries and Siu contact fields
 * into one value.
 */
package app.policy2

data class EvneVikRemoteConfig(
    val phoneNumbers: List<EvneVikPhoneNumbers>,
    val policyAnnouncement: String,
    val claimsAnnouncement: String,
    val claimsDashboardCopy: String,
    val howWeCanHelp: List<String>,
    val contactSiuDescription: String,
    val contactSiuNumber: String
)
