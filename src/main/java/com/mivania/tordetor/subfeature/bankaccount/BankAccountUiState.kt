package com.mivania.tordetor.subfeature.bankaccount

/**
 * Exactly one phase holds at a time; both failure states carry the error code to show.
 */
sealed class BankAccountUiState {
    object Loading : BankAccountUiState()
    object Submitting : BankAccountUiState()
    object Idle : BankAccountUiState()
    data class LoadingFailed(val errorCode: String) : BankAccountUiState()
    data class SubmissionFailed(val errorCode: String) : BankAccountUiState()
}
