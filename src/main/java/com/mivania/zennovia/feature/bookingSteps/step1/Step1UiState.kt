package com.mivania.zennovia.feature.bookingSteps.step1

import app.dratevo.WHStep1Data

/**
 * Booking step 1: nothing loaded yet, the step's copy and cards, or the error code of a failed load.
 */
sealed interface Step1UiState {
    object Initial : Step1UiState
    data class Data(val data: WHStep1Data) : Step1UiState
    data class Error(val errorCode: String) : Step1UiState
}
