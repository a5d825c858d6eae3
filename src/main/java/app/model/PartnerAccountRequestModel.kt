/*
 * Immutable value carrying IBAN, BIC, account name and partner id, all non-null.
 */
package app.model

data class PartnerAccountRequestModel(
    val iban: String,
    val bic: String,
    val accountName: String,
    val partnerId: String
)
