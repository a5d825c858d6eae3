/*
 * Closed set of navigation events (done, home and back), each a singleton.
 */
package app.claim.inject

import app.common3.NavEvent

sealed class NavigationEvent : NavEvent() {
    data object NavigateToDone : NavigationEvent()
    data object NavigateToHome : NavigationEvent()
    data object NavigateBack : NavigationEvent()
}
