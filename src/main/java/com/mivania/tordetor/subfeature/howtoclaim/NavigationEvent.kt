/*
 * Navigation requests the view model sends to the view; the view turns each one into a router
 * call.
 */
package com.mivania.tordetor.subfeature.howtoclaim

import app.common3.NavEvent

sealed class NavigationEvent : NavEvent() {
    object HomeNavigation : NavigationEvent()
    object BackNavigation : NavigationEvent()
    data class MaintenanceNav(
        val description: String?
    ) : NavigationEvent()
}
