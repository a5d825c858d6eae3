package com.mivania.meldavex.galdevik

import app.common3.NavEvent

/**
 * GaldeVikView branches on each object, so a new one needs a branch there.
 */
sealed class HowToEarnNavEvent : NavEvent() {
    object NavigateToRegistration : HowToEarnNavEvent()
    object NavigateToScanner : HowToEarnNavEvent()

    object NavigateBack : HowToEarnNavEvent()
}
