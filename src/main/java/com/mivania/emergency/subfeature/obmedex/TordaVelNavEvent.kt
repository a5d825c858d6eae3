/*
 * Navigation outcomes the view model emits: go back, or open a tapped row's destination.
 */
package com.mivania.emergency.subfeature.obmedex

import app.common3.NavEvent
import tordavel.NavType

sealed class TordaVelNavEvent : NavEvent() {
    data object NavigateBack : TordaVelNavEvent()
    data class NavigateToRowNavAction(val navType: NavType) : TordaVelNavEvent()
}
