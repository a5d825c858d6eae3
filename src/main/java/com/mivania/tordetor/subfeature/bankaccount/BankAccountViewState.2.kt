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
    val showBankAccountDetailsNotMatchedDialog:Boolean = false,
    val showDiscardedClaimDialog: Boolean = false,
    val showCancelClaimDialog: Boolean = false,
    val updateDialogViewSate: UpdateDialogViewState = UpdateDialogViewState(show = false, title = "", message = ""),
    val menuItemId: Int? = null
)
