/*
 * Defines the closed set of NavEvent actions step 3 can emit; object variants carry no data, while
 * data-class variants carry what a handler needs.
 */
package com.mivania.zennovia.feature.bookingSteps.step3

import app.common3.NavEvent

sealed class Step3Action : NavEvent() {
    object Back : Step3Action()
    object Dismiss : Step3Action()
    data class NavigateToBrowser(val url: String) : Step3Action()
    data class CancelAppointment(val menuItemId: Int) : Step3Action()
    /**
     * Passes the times and staff ID on as plain strings.
     */
    data class NavigateToReviewTerms(
        val startTime: String,
        val endTime: String,
        val staffId: String,
    ) : Step3Action()
}
