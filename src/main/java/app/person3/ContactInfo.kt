package app.person3

import address.Address2
import address.PlanType

/**
 * Only the address and the two group fields may be null.
 */
data class ContactInfo(
        val address: Address2?,
        val partnerPolicyType: PlanType,
        val contactNumber: String,
        val hasPaidVisitsRemaining: Boolean,
        val groupId: String?,
        val groupName: String?
)
