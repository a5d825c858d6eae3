/*
 * Models the loading and submission phases of the bank account screen, with each failure carrying
 * an error code.
 */
package com.mivania.tordetor.subfeature.bankaccount

sealed class BankAccountUiState {
    object Loading : BankAccountUiState()
    object Submitting : BankAccountUiState()
    object Idle : BankAccountUiState()
    data class LoadingFailed(val errorCode: String) : BankAccountUiState()
    data class SubmissionFailed(val errorCode: String) : BankAccountUiState()
}
