package app.model2

/**
 * One policy with its plan, the people it insures and its holder.
 */
data class PolicyModelV2(
    val policyId: String,
    val reference: String,
    val termStartDate: String,
    val termEndDate: String,
    val productCode: String,
    val plan: PlanModelV2,
    val insuredPersons: List<PersonModelV2>,
    val policyHolder: PolicyHolder
)

/**
 * The person who holds a policy.
 */
data class PolicyHolder(val personId: String)
