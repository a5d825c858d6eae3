package app.model2

/**
 * One of the member's policies: id, plan name, product code, reference and its term in epoch
 * milliseconds.
 */
data class PolicyIdentifier(
    val policyId: String,
    val name: String,
    val code: String,
    val ref: String,
    val start: Long,
    val end: Long,
    val product: String
)
