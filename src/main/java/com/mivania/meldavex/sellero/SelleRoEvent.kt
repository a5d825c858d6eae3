package com.mivania.meldavex.sellero

import app.common3.NavEvent

/** Navigation events of the enter-your-ID screen. */
sealed class SelleRoEvent : NavEvent() {
    /** A valid ID with the sharing consent given: the ID goes on to the linking screen. */
    data class Continue(val meldavexId: String) : SelleRoEvent()

    /** The "share my details" link: the screen that explains what is shared. */
    data object ShareMyDetails : SelleRoEvent()

    data object Back : SelleRoEvent()
}
