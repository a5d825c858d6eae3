/*
 * Holds the four bank account form fields, each defaulting to empty text.
 */
package app.bankaccount

data class BankAccountDetailsUiModel(val firstName: String = "", val lastName: String = "", val iban: String = "", val bic: String = "")
