package com.mivania.tordetor.subfeature.consents

import app.common3.NavEvent

/**
 * What the consents screen asks its router to do.
 */
sealed class ConsentsNavEvent : NavEvent() {
    data class OpenEmailLink(val email: String) : ConsentsNavEvent()
    data class OpenPhoneLink(val phoneNumber: String) : ConsentsNavEvent()
    data object Acknowledged : ConsentsNavEvent()
}
