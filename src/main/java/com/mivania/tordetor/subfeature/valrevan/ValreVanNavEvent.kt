/*
 * Declares the one-shot events that ValreVanView observes through the view model's
 * navEventsLiveData: singletons for navigation and tracking, plus two data classes that carry a
 * menu item id and the fields of a submitted claim.
 */
package com.mivania.tordetor.subfeature.valrevan

import app.common3.NavEvent

/**
 * ValreVanView handles every subtype in one when, so a new subtype needs a branch there.
 */
sealed class ValreVanNavEvent : NavEvent() {
        object NavigateBack : ValreVanNavEvent()

        object NavigateToHelp : ValreVanNavEvent()

        object NavigateToSupport : ValreVanNavEvent()

        object NavigateToDashboard : ValreVanNavEvent()

        /**
         * Holds the raw menu item id, which ValreVanView passes unchanged to
         * popToHomeAndNavigateTo.
         */
        data class NavigateToBottomNavItem(val menuItemId: Int) : ValreVanNavEvent()

        object NavigateToClaims : ValreVanNavEvent()

        object NavigateToSettings : ValreVanNavEvent()

        object NavigateToHome : ValreVanNavEvent()

        object NavigateToProfile : ValreVanNavEvent()

        object NavigateToConfirmation : ValreVanNavEvent()

        object NavigateToSuccess : ValreVanNavEvent()

        object TrackClose : ValreVanNavEvent()

        object TrackSave : ValreVanNavEvent()

        object TrackDismiss : ValreVanNavEvent()

        /**
         * As a data class, two events with equal status, receipt count and patient type compare
         * equal.
         */
        data class TrackSubmitClaim(
            val status: String,
            val receiptCount: Int,
            val patientType: String,
        ) : ValreVanNavEvent() {
            companion object
        }
    }
