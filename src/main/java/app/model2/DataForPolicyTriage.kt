/*
 * Bundles policy identifiers with three Boolean flags about further, dental and travel policies.
 */
package app.model2

data class DataForPolicyTriage(
    val policies: List<PolicyIdentifier>,
    val isHavingMorePoliciesToCover: Boolean,
    val isNotHavingDentalPolicy: Boolean,
    val isNotHavingTravelPolicy: Boolean
)
