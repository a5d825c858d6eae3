package com.mivania.symptom_checker.features.traversal

/**
 * The traversal screen's loading state; the error states carry the error code shown.
 */
sealed class ScreenStatus {
    object IdleUiState : ScreenStatus()
    object LoadingStatus : ScreenStatus()
    object ReadyStatus : ScreenStatus()
    object LoadedStatus : ScreenStatus()
    data class LoadErrorStatus(val message: String) : ScreenStatus()
    data class NextErrorStatus(val message: String) : ScreenStatus()
}
