/*
 * Closed set of navigation events for the two-factor flow, which the screen's observer maps onto
 * router, tracker or action calls. Events without data are singleton objects; the rest carry what
 * their handler needs.
 */
package com.mivania.usermgmt.features.twofactorauthorization

import com.mivania.app.model.TwoFactorFailureIntentModel
import app.common3.NavEvent

sealed class TwoFactorAuthorizationNavEvent : NavEvent() {
    object ContinueEvent : TwoFactorAuthorizationNavEvent()
    object RetryEvent : TwoFactorAuthorizationNavEvent()
    object CancelEvent : TwoFactorAuthorizationNavEvent()
    object AnalyticsContinueEvent : TwoFactorAuthorizationNavEvent()
    object AnalyticsDismissEvent : TwoFactorAuthorizationNavEvent()
    object SkipEvent : TwoFactorAuthorizationNavEvent()
    data class StartTwoFactorAuthorization(val biometricRegistered: Boolean) : TwoFactorAuthorizationNavEvent()
    data class StartTwoFactorFailure(val model: TwoFactorFailureIntentModel) : TwoFactorAuthorizationNavEvent()
    /**
     * The screen handles this exactly like StartTwoFactorFailure.
     */
    data class LoginError(val model: TwoFactorFailureIntentModel) : TwoFactorAuthorizationNavEvent()
    object DismissEvent : TwoFactorAuthorizationNavEvent()
    object CompleteEvent : TwoFactorAuthorizationNavEvent()
}
