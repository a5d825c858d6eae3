/*
 * Holds a policy holder's identity and email with a mutable list of policies.
 */
package app.claims

import app.model2.PolicyIdentifier

data class PolicyHolderDetailsModel(
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val personId: String,
        val policies: MutableList<PolicyIdentifier>
)
