/*
 * Holds the immutable screen state for step two. Both validity flags start true, so no field is
 * flagged before the first check runs.
 */
package com.mivania.zennovia.feature.bookingSteps.step2

import app.booking.di.PersonalInfoUiModel

data class Step2ViewState(
    val uiState: Step2Outcome = Step2Outcome.IdleOutcome,
    val personalInfo: PersonalInfoUiModel = PersonalInfoUiModel(),
    val mobileNumber: String = "",
    val email: String = "",
    val isMobileNumberValid: Boolean = true,
    val isEmailValid: Boolean = true,
)
