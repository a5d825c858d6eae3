/*
 * Step 1's navigation events: go back, or go to step 2 carrying a call type.
 */
package com.mivania.zennovia.feature.bookingSteps.step1

import app.common3.NavEvent

sealed class Step1Navigation : NavEvent() {
    object Back : Step1Navigation()
    data class NavigateToStep2(val callType: String) : Step1Navigation()
}
