package com.mivania.meldavex.scanyouridbarcode

import app.common3.NavEvent

/** Navigation events of the scan-your-id screen. */
sealed class CommonAction : NavEvent() {
    data object Back : CommonAction()

    /** Manual entry of the id, pre-filled with a scanned one (empty when none was scanned). */
    data class CreateUser(val meldavexId: String) : CommonAction()

    /** The barcode cannot be found: the recover-your-id screen. */
    data object EnableUpdater : CommonAction()
}
