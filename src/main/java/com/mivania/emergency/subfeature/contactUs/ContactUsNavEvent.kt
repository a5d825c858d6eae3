/*
 * Navigation events the contact-us screen emits; ContactUsView turns each one into a
 * ContactUsLauncher call.
 */
package com.mivania.emergency.subfeature.contactUs

import app.common3.NavEvent

sealed class ContactUsNavEvent : NavEvent() {
    object NavigateBackEvent : ContactUsNavEvent()
    data class SendEmail(val supportEmail: String, val deviceInfo: String) : ContactUsNavEvent()
    data class CallUs(val phoneNumber: String) : ContactUsNavEvent()
}
