package com.mivania.tordetor.subfeature.confirmation

import app.common3.NavEvent

/**
 * What the claim confirmation screen asks its router to do: go home, write the feedback e-mail
 * (its content carries the device information) or open the store review.
 */
sealed class ClaimConfirmationNavEvent : NavEvent() {
    data object NavigateHome : ClaimConfirmationNavEvent()
    data class SendEmail(val content: String) : ClaimConfirmationNavEvent()
    data object LaunchReview : ClaimConfirmationNavEvent()
}
