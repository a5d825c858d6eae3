/*
 * Defines the navigation events this view model sends: a graph destination id, a link, or a
 * service-availability flag.
 */
package com.mivania.app.navigation.authenticated

sealed class NavEvent : app.common3.NavEvent() {
    data class NavGraph(val destination: Int) : NavEvent()
    class LinkNav(val link: String?): NavEvent()
    data class CoverCheckNav(val isServiceAvailable: Boolean) : NavEvent()
}
