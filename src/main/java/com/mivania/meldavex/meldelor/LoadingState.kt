/*
 * Navigation events with two outcomes: the loading screen moves on when LoadedState arrives and
 * returns home when FailedState arrives.
 */
package com.mivania.meldavex.meldelor

import app.common3.NavEvent

sealed class LoadingState : NavEvent() {
	object LoadedState : LoadingState()
	object FailedState : LoadingState()
}
