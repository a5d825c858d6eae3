/*
 * Navigation events telling the screen whether to proceed or stop.
 */
package com.mivania.app.features.transition

import app.common3.NavEvent

sealed class TransitionState: NavEvent() {
    object Ready: TransitionState()

    object Blocked: TransitionState()
}
