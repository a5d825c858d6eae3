/*
 * Defines the closed set of navigation events the failure screen can emit: one contact-us event
 * and eight retry events. The view model sends them, and the host fragment turns each into a
 * router call.
 */
package com.mivania.usermgmt.features.twofactorfailures

import app.common3.NavEvent

/**
 * Being sealed lets the host's when list every subclass without an else branch, so a new subclass
 * needs a matching router call there.
 */
sealed class TwoFactorFailuresNavEvent : NavEvent() {
    object ContactUs : TwoFactorFailuresNavEvent()
    object BiometricNotRecognized : TwoFactorFailuresNavEvent()
    object BiometricRegistrationFailed : TwoFactorFailuresNavEvent()
    object DeregistrationFailed : TwoFactorFailuresNavEvent()
    object PinMismatch : TwoFactorFailuresNavEvent()
    object AuthorizationFailed : TwoFactorFailuresNavEvent()
    object PinRegistrationFailed : TwoFactorFailuresNavEvent()
    object IsYourNumberFailed : TwoFactorFailuresNavEvent()
    object OneTimePasswordFailed : TwoFactorFailuresNavEvent()
}
