package app.claims

/**
 * copy() shares the same mutable policies list; the names may be null.
 */
data class PolicyHolderDetailsModel(
        val firstName: String?,
        val lastName: String?,
        val email: String,
        val personId: String,
        val policies: MutableList<Policy>
)
