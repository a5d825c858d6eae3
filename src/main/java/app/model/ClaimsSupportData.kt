/*
 * Plain value of policy name and number, support phone and opening hours.
 */
package app.model

data class ClaimsSupportData(
        val policyName: String,
        val policyNumber: String,
        val telephoneNumber: String,
        val openingHours: String
)
