/*
 * Events that the international view model emits for its fragment. Only the row action carries
 * data, and its NavType may be null.
 */
package com.mivania.emergency.subfeature.international

import app.common3.NavEvent
import tordavel.NavType

sealed class InternationalNavEvent : NavEvent() {
    data class NavigateToRowNavAction(val navType: NavType?) : InternationalNavEvent()
    object Close : InternationalNavEvent()
    object Chat : InternationalNavEvent()
    object Call : InternationalNavEvent()
    object Email : InternationalNavEvent()
}
