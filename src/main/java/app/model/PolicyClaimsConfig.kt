package app.model

/**
 * Phone numbers and help entries are kept as ordered lists.
 */
data class PolicyClaimsConfig(
    val claimsAnnouncement: String,
    val claimsDashboardCopy: String,
    val contactSiuDescription: String,
    val contactSiuNumber: String,
    val howWeCanHelp: List<String>,
    val phoneNumbers: List<String>,
    val policyAnnouncement: String,
)
