/*
 * Navigation events the thank-you view maps to dashboard routes.
 */
package com.mivania.positive_mind.features.thank_you

import app.common3.NavEvent

sealed class ThankYouEvent : NavEvent() {
    object NavigateHome : ThankYouEvent()
    object NavigateBack : ThankYouEvent()
}
