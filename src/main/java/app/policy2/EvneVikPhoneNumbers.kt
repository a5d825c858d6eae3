/*
 * Groups claims and policy phone numbers and opening hours under a list of product codes, with a
 * default flag.
 */
package app.policy2

data class EvneVikPhoneNumbers(
    val productCodes: List<String>,
    val claimsPhoneNumber: String,
    val policyPhoneNumber: String,
    val claimsOpeningHours: String,
    val policyOpeningHours: String,
    val isDefault: Boolean
)
