/*
 * Immutable link value pairing an href string with a rel string.
 */
package app.model

data class EligibilitiesDashboardLink(
    val href: String,
    val rel: String
)
