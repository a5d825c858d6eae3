/*
 * Claims and policy phone numbers with their opening-hours strings, a default flag and product
 * codes.
 */
package app.model

data class PhoneNumber(
    val claimsOpeningHours: String,
    val claimsPhoneNumber: String,
    val isDefault: Boolean,
    val policyOpeningHours: String,
    val policyPhoneNumber: String,
    val productCode: List<String>
)
