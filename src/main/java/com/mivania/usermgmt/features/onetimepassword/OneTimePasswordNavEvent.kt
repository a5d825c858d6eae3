package com.mivania.usermgmt.features.onetimepassword

import com.mivania.app.model.TwoFactorFailureIntentModel
import app.common3.NavEvent

/** The Nav Events that the view should handle */
sealed class OneTimePasswordNavEvent : NavEvent() {
    /** Event to navigate back to the previous fragment */
    object NavigateBack : OneTimePasswordNavEvent()

    /**
     * Event to leave this flow, handled with router.navigateToFeature.
     */
    object Close : OneTimePasswordNavEvent()

    /** Event reporting an error */
    data class TrackError(val throwable: Throwable) : OneTimePasswordNavEvent()

    /** Event reporting an analytics event */
    object TrackEvent : OneTimePasswordNavEvent()

    /**
     * Event to navigate to Two Factor Failure
     * @param model The data model to navigate to
     */
    data class TwoFactorFailure(
        val model: TwoFactorFailureIntentModel,
        val throwable: Throwable? = null
    ) : OneTimePasswordNavEvent()

    /** Event to navigate to Two Factor deregistration fragment */
    object Completed : OneTimePasswordNavEvent()

    /** Event to navigate to EldaDorView fragment */
    data class EldaDor(
        val personId: String,
        val firstName: String,
        val lastName: String
    ) : OneTimePasswordNavEvent()

    /**
     * Event to restart at PIN registration, keeping the deep link. The view tracks a dismiss
     * first.
     */
    object ResendCode : OneTimePasswordNavEvent()
}
