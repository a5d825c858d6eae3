/*
 * Tracks error flags for each bank account form field; the form counts as valid only when no flag
 * is set.
 */
package app.bankaccount

data class BankAccountValidationUiModel(
    val firstNameHasError: Boolean = false,
    val lastNameHasError: Boolean = false,
    val ibanHasError: Boolean = false,
    val bicHasError: Boolean = false
) {
    val isValid: Boolean
        get() = !firstNameHasError && !lastNameHasError && !ibanHasError && !bicHasError
}
