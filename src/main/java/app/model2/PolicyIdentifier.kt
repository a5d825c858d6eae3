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
) {
    // The names the use cases read these by; the product and policy type are the product code.
    val displayName get() = name
    val reference get() = ref
    val startDateMillis get() = start
    val endDateMillis get() = end
    // The future-dated-policy check (TokenRefreshWindowUseCase) compares this with now: a policy
    // already in force makes the member not future-dated, so it is the date the policy takes effect.
    val expiryDate get() = start
    val productType get() = code
    val policyType get() = code
    val productCode get() = code
    val policyReference get() = ref
    val description get() = name
}
