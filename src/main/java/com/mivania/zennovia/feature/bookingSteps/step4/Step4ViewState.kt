/*
 * Screen state for step 4: booking outcome, terms flags, the slot request and its formatted
 * info-bar time.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

import app.dratevo.BookSlotRequest

data class Step4ViewState(
    val uiState: BookingUiState = BookingUiState.Idle,
    val hasAcceptedTermsAndConditions: Boolean = false,
    val showAcceptTAndCDialog: Boolean = false,
    val bookSlotRequest: BookSlotRequest = BookSlotRequest(),
    val infoBarDisplayTime: String = ""
)
