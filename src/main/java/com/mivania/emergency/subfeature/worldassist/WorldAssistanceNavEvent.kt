/*
 * Navigation events that the world assistance view model sends and the fragment turns into router
 * calls.
 */
package com.mivania.emergency.subfeature.worldassist

import app.common3.NavEvent
import tordavel.NavType

sealed class WorldAssistanceNavEvent : NavEvent() {
    data class NavigateToRowNavAction(val navType: NavType?) : WorldAssistanceNavEvent()
    object Close : WorldAssistanceNavEvent()
}
