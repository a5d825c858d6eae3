/*
 * Carries claims and policy announcement copy, the SIU contact, ordered help items and phone
 * numbers; every field is required and non-null.
 */
package app.model

import booking.OrderedItem

data class PolicyClaimsConfig(
    val claimsAnnouncement: String,
    val claimsDashboardCopy: String,
    val contactSiuDescription: String,
    val contactSiuNumber: String,
    val howWeCanHelp: List<OrderedItem>,
    val phoneNumbers: List<PhoneNumber>,
    val policyAnnouncement: String,
)
