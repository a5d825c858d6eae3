/*
 * Backs the "is this your number" screen. It fetches the current person and sends a navigation
 * intent if the fetch fails or the person has no mobile number. Otherwise it formats the number
 * and publishes it as PartnerLoaded state. The button handlers emit intents directly, except "no",
 * which fetches the person again so their id and names can be passed on.
 */
package com.mivania.usermgmt.features.isthisyournumber

import androidx.lifecycle.viewModelScope
import app.di.isthisyournumber.IsThisYourNumberAnalytics
import app.auth.AuthFailureType
import com.mivania.app.model.TwoFactorFailureIntentModel
import app.common3.BaseViewModel
import app.factories.CrashReporter
import app.factories.SafeLauncher
import app.person2.GetPersonInteractor
import app.support.PhoneNumberFormatter
import app.usecase2.execute

class IsYourNumberViewModel(
    private val getPersonInteractor: GetPersonInteractor,
    private val formatPhoneNumberInteractor: PhoneNumberFormatter,
    private val logger: CrashReporter,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<IsYourNumberState>() {
    override fun createInitialState(): IsYourNumberState = IsYourNumberState.IdleState

    fun onCloseClicked() {
        sendNavEvent(IsThisYourNumberIntent.Dismissed)
    }

    /**
     * Runs two chained launches: the person fetch comes first, and a formatting call follows only
     * when a mobile number exists; the formatted result becomes the displayed state.
     */
    fun loadPartnerDetails(analytics: IsThisYourNumberAnalytics) {
        interactorRunner.launchSafely(
            viewModelScope,
            {
                getPersonInteractor.execute()
            },
            { error ->
                analytics.logEvent("get partner model error")
                // A failed fetch leaves the screen state unchanged and hands the error to
                // navigation with the IS_YOUR_NUMBER_FAILED failure type.
                sendNavEvent(IsThisYourNumberIntent.PartnerError(TwoFactorFailureIntentModel(AuthFailureType.IS_YOUR_NUMBER_FAILED), error))
            },
            {
                val person = it
                // Null becomes empty, so the blank check below covers missing, empty and
                // whitespace-only numbers alike; for example, a mobile of "  " leads to the
                // EldaDor intent.
                val mobilePhone = person.mobile ?: ""
                // No mobile number on record: ask the user to add one
                if (mobilePhone.isBlank()) {
                    sendNavEvent(
                        IsThisYourNumberIntent.EldaDor(
                            person.personId,
                            person.firstName ?: "",
                            person.lastName ?: "",
                        ),
                    )
                    // Returning here skips the formatting launch, so PartnerLoaded is never set
                    // for a person without a number.
                    return@launchSafely
                }
                interactorRunner.launchSafely(
                    viewModelScope,
                    {
                        // The raw mobile number is wrapped as an international number before
                        // formatting.
                        formatPhoneNumberInteractor.formatPhone(PhoneNumberFormatter.PhoneNumberInput.InternationalPhone(mobilePhone))
                    },
                    {
                        // A formatting failure is only logged, with no intent sent and no state
                        // change from this callback.
                        logger.logObservationError(it, "IsYourNumber", "Format phone number")
                    },
                    { formatted ->
                        updateState {
                            // The formatted result is cast to String before it is stored as the
                            // displayed phone number.
                            IsYourNumberState.PartnerLoaded(
                                formatted as String,
                            )
                        }
                    },
                )
            },
            {
                // This fourth callback resets the state to IdleState.
                updateState { IsYourNumberState.IdleState }
            },
        )
    }

    fun onNotMyNumberClicked() {
        sendNavEvent(IsThisYourNumberIntent.Idle)
    }

    fun onYesClicked(analytics: IsThisYourNumberAnalytics) {
        analytics.trackClick()
        // Confirming records a click and emits the Loading intent; no fetch happens here.
        sendNavEvent(IsThisYourNumberIntent.Loading)
    }

    fun onNoClicked(analytics: IsThisYourNumberAnalytics) {
        analytics.trackImpression()
        // Declining fetches the person again so that NumberNotConfirmed carries their id and
        // names, with null names sent as empty strings.
        interactorRunner.launchSafely(
            viewModelScope,
            {
                getPersonInteractor.execute()
            },
            { error ->
                analytics.logEvent("get partner model error")
                sendNavEvent(IsThisYourNumberIntent.PartnerError(TwoFactorFailureIntentModel(AuthFailureType.IS_YOUR_NUMBER_FAILED), error))
            },
            {
                sendNavEvent(
                    IsThisYourNumberIntent.NumberNotConfirmed(
                        it.personId,
                        it.firstName ?: "",
                        it.lastName ?: "",
                    ),
                )
            },
        )
    }
}
