/*
 * One-off navigation and dialog events the step 4 view model emits as NavEvents; the confirmation
 * event carries the whole Success result, and CancelAppointment carries a menu item id.
 */
package com.mivania.zennovia.feature.bookingSteps.step4

import app.common3.NavEvent
import app.dratevo.BookingResult

sealed class Step4Effect : NavEvent() {

    data class NavigateToBookingConfirmation(val bookingSlotResponse: BookingResult.Success) : Step4Effect()

    data class NavigateToBrowser(val url: String) : Step4Effect()

    data class CancelAppointment(val menuItemId: Int) : Step4Effect()

    object BookingSlotTaken : Step4Effect()

    object NavigateToHome : Step4Effect()

    object NavigateBack : Step4Effect()

    object ShowGenericError : Step4Effect()
}
