/*
 * Navigation requests the SwiftCare view model emits: open a row's NavType destination, or go
 * back.
 */
package com.mivania.emergency.subfeature.swiftcare

import app.common3.NavEvent
import tordavel.NavType

sealed class SwiftCareNavEvent: NavEvent() {
    data class NavigateToRowNavAction(val navType: NavType) : SwiftCareNavEvent()
    object NavigateBack: SwiftCareNavEvent()
}
