/*
 * Pairs eligibility content entries with dashboard links in one immutable model.
 */
package app.model

data class EligibilitiesModel(
    val content: List<EligibilitiesContent>,
    val links: List<EligibilitiesDashboardLink>,
)
