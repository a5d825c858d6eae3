/*
 * Closed set of navigation events the start screen emits; two carry the entered email, two carry
 * nothing.
 */
package com.mivania.usermgmt.features.start

import app.common3.NavEvent

sealed class StartNavEvents : NavEvent() {
    data class Login(val email: String) : StartNavEvents()
    data class Registration(val email: String) : StartNavEvents()
    object ContactUsEvent : StartNavEvents()
    object BackEvent : StartNavEvents()
}
