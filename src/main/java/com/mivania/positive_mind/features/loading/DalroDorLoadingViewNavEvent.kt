/*
 * Lists the two navigation outcomes of the loading screen, one per dashboard.
 */
package com.mivania.positive_mind.features.loading

import app.common3.NavEvent

sealed class DalroDorLoadingViewNavEvent : NavEvent() {

    data object GoToRegisteredDashboard : DalroDorLoadingViewNavEvent()

    data object GoToUnRegisteredDashboard : DalroDorLoadingViewNavEvent()

}
