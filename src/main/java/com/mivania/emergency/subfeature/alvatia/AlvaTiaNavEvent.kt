package com.mivania.emergency.subfeature.alvatia

import app.common3.NavEvent
import tordavel.NavType

sealed class AlvaTiaNavEvent : NavEvent() {
    object HomeNavAction : AlvaTiaNavEvent()
    /**
     * navType is nullable, though AlvaTiaViewModel always sends a non-null value.
     */
    data class NavigateToRowNavAction(val navType: NavType?) : AlvaTiaNavEvent()
    object AnalyticsCallNavAction : AlvaTiaNavEvent()
    object AnalyticsBackNavAction : AlvaTiaNavEvent()

}
