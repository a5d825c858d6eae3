/*
 * Holds what the bank account screen renders: account details, validation, the current phase,
 * dialog visibility flags and an optional menu item id. Every field has a default, so an empty
 * instance starts Idle with no dialog shown.
 */
package com.mivania.tordetor.subfeature.bankaccount

import app.bankaccount.BankAccountDetailsUiModel
import app.bankaccount.BankAccountValidationUiModel
import app.bankaccount.UpdateDialogViewState

data class BankAccountViewState(
    val accountNumber: String = "",
    val bankName: String = "",
    val model: BankAccountDetailsUiModel = BankAccountDetailsUiModel(),
    val validationUIModel: BankAccountValidationUiModel = BankAccountValidationUiModel(),
    val uiState: BankAccountUiState = BankAccountUiState.Idle,
    val showBankAccountDetailsNotMatchedDialog: Boolean = false,
    val showDiscardedClaimDialog: Boolean = false,
    val showCancelClaimDialog: Boolean = false,
    val updateDialogViewSate: UpdateDialogViewState = UpdateDialogViewState(),
    val menuItemId: Int? = null
) {
    /**
     * True once accountNumber holds any character; the default empty string gives false.
     */
    val hasAccountNumber get() = accountNumber.isNotEmpty()
}
