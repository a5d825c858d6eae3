package app.policy2

/**
 * One policy-team entry of My Team: the policy's name, the number to call and its opening hours.
 */
data class EvneVikMember(
    val name: String,
    val phoneNumber: String,
    val openingHours: String
)
