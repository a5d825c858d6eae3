/*
 * Navigation requests for booking step two; Step2View maps each subclass to one router call.
 */
package com.mivania.zennovia.feature.bookingSteps.step2

import app.common3.NavEvent

sealed class Step2NavEvent: NavEvent() {
    data class NavigateToStep3(val mobileNumber: String, val email: String): Step2NavEvent()
    object NavigateBack: Step2NavEvent()
    data class CancelAppointment(val menuItemId: Int) : Step2NavEvent()


}
