/*
 * Lists the loading screen's two navigation outcomes: go back, or select a numbered menu item.
 */
package com.mivania.zennovia.feature.cancelLoading.bookingJourney

import app.common3.NavEvent

sealed class LoadingNavigationEvent : NavEvent() {
    object NavigateBack : LoadingNavigationEvent()
    data class NavigateToMenuItem(val menuItem: Int) : LoadingNavigationEvent()
}
