/*
 * Navigation events the registration screen emits: going back and successful registration.
 */
package com.mivania.positive_mind.features.registration

import app.common3.NavEvent

sealed class RegistrationEvent: NavEvent() {
  object BackEvent: RegistrationEvent()
  object RegistrationSucceededEvent: RegistrationEvent()
}
