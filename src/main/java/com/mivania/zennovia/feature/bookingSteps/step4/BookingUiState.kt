/*
 * Booking call outcome: Idle before, Completed after, or an error state carrying its error code.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

sealed interface BookingUiState {
    object Idle : BookingUiState
    data class SubmissionError(val errorCode: String) : BookingUiState
    data class ApiFailureError(val errorCode: String, val webFormUrl: String) : BookingUiState
    object Completed : BookingUiState
}
