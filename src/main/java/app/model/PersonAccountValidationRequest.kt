/*
 * Immutable value pairing non-null BIC and IBAN strings.
 */
package app.model

data class PersonAccountValidationRequest(
    val bic: String,
    val iban: String
)
