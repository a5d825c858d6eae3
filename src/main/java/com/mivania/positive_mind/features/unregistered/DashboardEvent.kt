/*
 * Navigation events the unregistered dashboard view maps to router calls.
 */
package com.mivania.positive_mind.features.unregistered

import app.common3.NavEvent

sealed class DashboardEvent : NavEvent() {
    object LoginRequested : DashboardEvent()
    object RegisterRequested : DashboardEvent()
}
