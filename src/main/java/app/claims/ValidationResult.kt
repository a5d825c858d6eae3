/*
 * Outcome of an IBAN/BIC check: either the accepted IBAN or two per-field validity flags.
 */
package app.claims

sealed class ValidationResult {
    data class Success(val iban: String) : ValidationResult()
    data class ValidationError(val isIbanValid: Boolean, val isBicValid: Boolean) : ValidationResult()
}
