/*
 * Defines the closed set of navigation and tracking events the activity screen can emit. Because
 * the class is sealed under NavEvent, a `when` over it can be exhaustive. Only three variants
 * carry data; the rest are single instances.
 */
package com.mivania.meldavex.myactivity

import app.common3.NavEvent

sealed class MyActivityEvent : NavEvent() {
    data class NavigateToCyteRelDetails(val partnerId: Int, val redeemEnabled: Boolean) :
        MyActivityEvent()

    data class NavigateToElsaBex(val partnerId: Int) : MyActivityEvent()
    data object NavigateToActivityHistory : MyActivityEvent()
    data object NavigateToInfoScreen : MyActivityEvent()
    data object NavigateToMelraBex : MyActivityEvent()
    data object NavigateToWhyArentRunsUpdating : MyActivityEvent()
    /**
     * Tracking events hold no payload, so a handler can match them with `==` or `is`.
     */
    data object TrackActivityCardDisplayed : MyActivityEvent()
    data object TrackActivityTabSelected : MyActivityEvent()
    data object TrackCarouselInteraction : MyActivityEvent()
    data object ShowClaimBottomSheet : MyActivityEvent()

    data class TrackRewardsTabSelected(val cardSelected: Boolean) : MyActivityEvent()
}
