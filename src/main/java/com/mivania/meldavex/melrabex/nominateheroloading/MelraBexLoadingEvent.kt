package com.mivania.meldavex.melrabex.nominateheroloading

import app.common3.NavEvent

/**
 * Navigation targets sent by MelraBexLoadingViewModel: thank-you after a successful
 * nomination, back from navigateBack.
 */
sealed class MelraBexLoadingEvent : NavEvent() {
    data object NavigateToThankYou : MelraBexLoadingEvent()

    data object NavigateBack : MelraBexLoadingEvent()
}
