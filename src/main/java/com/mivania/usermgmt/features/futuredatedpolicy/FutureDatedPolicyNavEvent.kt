/*
 * Declares the navigation events this screen's view model can emit; Dismiss is the only one.
 */
package com.mivania.usermgmt.features.futuredatedpolicy

import app.common3.NavEvent

sealed class FutureDatedPolicyNavEvent : NavEvent() {
    object Dismiss : FutureDatedPolicyNavEvent()
}
