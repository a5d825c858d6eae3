/*
 * Groups a person's address, plan type, phone and group data; address, groupId and groupName may
 * be null.
 */
package app.person3

import address.Address
import address.PlanType

data class ContactInfo(
        val address: Address?,
        val partnerPolicyType: PlanType,
        val contactNumber: String,
        val hasPaidVisitsRemaining: Boolean,
        val groupId: String?,
        val groupName: String?
)
