/*
 * Holds registration email values: address, personal and contact details, consent, policy and
 * partner numbers, and updated email and mobile. Instances compare by value.
 */
package mimerio

data class DalroDorRegisterEmailContent(
    val addressLine1: String,
    val addressLine2: String,
    val addressLine3: String,
    val country: String,
    val county: String,
    val companyName: String,
    val dateOfBirth: String,
    val consentTermsAndConditions: String,
    val policyNumber: Int,
    val firstName: String,
    val hasEmployeeExtras: Boolean,
    val partnerId: Int,
    val personsEmail: String,
    val personsMobile: String,
    val surname: String,
    val updatedEmail: String,
    val updatedMobile: String
)
