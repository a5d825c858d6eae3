/*
 * Pairs a relation name with a target address; either may be null.
 */
package booking

data class Link (
        val rel: String?,
        val href: String?
)
