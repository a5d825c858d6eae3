/*
 * Lists the dashboard's navigation events as a sealed set, so the view's when needs no else
 * branch.
 */
package com.mivania.positive_mind.features.registered

import app.common3.NavEvent

internal sealed class RegisteredDashboardViewNavEvent : NavEvent() {
    object NavigateBack : RegisteredDashboardViewNavEvent()
    data class  OpenEmailClient(val email: String) : RegisteredDashboardViewNavEvent()
    object NavigateHome : RegisteredDashboardViewNavEvent()
}
