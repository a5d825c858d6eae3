/*
 * Holds one policy's name, number, telephone number and opening hours as plain strings.
 */
package app.policy2

data class PolicyDetails(
    val policyName: String,
    val policyNumber: String,
    val telephoneNumber: String,
    val openingHours: String
)
