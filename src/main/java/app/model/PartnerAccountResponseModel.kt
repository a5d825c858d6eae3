/*
 * Account response value where only iban is non-null; bic, bankName and links may be null.
 */
package app.model

data class PartnerAccountResponseModel(
    val bic: String?,
    val iban: String,
    val bankName: String?,
    val links: List<*>?
)
