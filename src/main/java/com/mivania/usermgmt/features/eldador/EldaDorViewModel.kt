/*
 * Drives a screen where a user asks for a callback about their phone number. initialize stores the
 * caller's identity and the screen variant, then loads opening hours and marks the clinic open or
 * fetches the next opening label. loadPhoneNumber emits the number as a navigation event, and
 * submitCallbackRequest sends a request built from the stored identity. Every launch reports
 * failures through onError, so initialize must run before submitCallbackRequest, which reads the
 * identity from state.
 */
package com.mivania.usermgmt.features.eldador

import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.dashboard.di.RequestOneTimePasswordUseCase
import ie.mivania.commonDomain.exceptions.BaseException
import app.usecase2.execute
import app.factories.SafeLauncher
import eldador.compose.OpeningHoursCalculator
import app.team.GetTwoFactorAuthOpenHoursInteractor
import app.team.MyTeamCorInteractor
import stringres.StringIds

class EldaDorViewModel(
    private val getTwoFactorAuthOpenHoursInteractor: GetTwoFactorAuthOpenHoursInteractor,
    private val getTwoFactorAuthPhoneNumberInteractor: MyTeamCorInteractor,
    private val submitCustomerCallbackRequestInteractor: RequestOneTimePasswordUseCase,
    private val openHoursMapper: OpeningHoursCalculator,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<EldaDorViewState>() {

    override fun createInitialState(): EldaDorViewState =
        EldaDorViewState()

    /**
     * screenType becomes null when screenTypeIntentValue matches neither "add" nor "not"; the
     * remaining fields are still stored.
     */
    fun initialize(partnerId: String, firstName: String, lastName: String, screenTypeIntentValue: String) {
        val actionType = ScreenType.fromIntentValue(screenTypeIntentValue)

        updateState {
            it.copy(
                screenType = actionType,
                firstName = firstName,
                lastName = lastName,
                partnerId = partnerId
            )
        }

        // openHoursMapper keeps state: setOpenHoursModel must run before isOpenNow, and
        // loadOpenHours then reads the same loaded model through getNextOpeningLabel.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getTwoFactorAuthOpenHoursInteractor.execute() },
            onError = ::onError,
            onSuccess = { response ->
                openHoursMapper.setOpenHoursModel(response)

                if (openHoursMapper.isOpenNow()) {
                    updateState { it.copy(isClinicOpen = true) }
                } else {
                    loadOpenHours(openHoursMapper)
                }
            }
        )
    }

    /**
     * Same event as onBackPressed, so the close button and back navigation leave the screen
     * identically.
     */
    fun onCloseClicked() {
        sendNavEvent(EldaDorNavEvent.Close)
    }

    /**
     * The loaded number is not kept in state; it only travels in the PhoneNumberLoaded navigation
     * event.
     */
    fun loadPhoneNumber() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getTwoFactorAuthPhoneNumberInteractor.execute() },
            onError = ::onError,
            onSuccess = { phoneNumber ->
                sendNavEvent(EldaDorNavEvent.PhoneNumberLoaded(phoneNumber as String))
            }
        )
    }

    fun onBackPressed() {
        sendNavEvent(EldaDorNavEvent.Close)
    }

    /**
     * Only the error flags are reset; submitLoading and submitted keep their values.
     */
    fun clearError() {
        updateState { currentState ->
            currentState.copy(
                defaultError = false,
                errorMessageId = null
            )
        }
    }

    /**
     * Shared by every launch here; clearing submitLoading keeps a failed submit from leaving the
     * loading indicator on.
     */
    private fun onError(baseException: BaseException) {
        effects.postValue(baseException)
        updateState { currentState ->
            currentState.copy(
                defaultError = true,
                submitLoading = false
            )
        }
    }

    /**
     * The label lookup runs through the launcher, so a failure there reaches onError like the
     * network calls do.
     */
    private fun loadOpenHours(openHours: OpeningHoursCalculator) {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { openHours.getNextOpeningLabel() },
            onError = ::onError,
            onSuccess = { openTime ->
                updateState {
                    it.copy(
                        isClinicOpen = false,
                        nextClinicOpenTime = openTime
                    )
                }
            }
        )
    }

    /**
     * partnerId, firstName and lastName come from the current state, so this call relies on
     * initialize having stored them; only phoneNumber comes from the caller.
     */
    fun submitCallbackRequest(phoneNumber: String) {
        withState { currentState ->
            interactorRunner.launchSafely(
                scope = viewModelScope,
                block = {
                    submitCustomerCallbackRequestInteractor.execute(
                        RequestOneTimePasswordUseCase.Params(
                            policyNumber = currentState.partnerId,
                            firstName = currentState.firstName,
                            lastName = currentState.lastName,
                            phoneNumber = phoneNumber,
                            campaignName = "MobileNumberUpdate",
                            type = "altitude-callback"
                        )
                    )
                },
                onError = ::onError,
                onSuccess = { updateState { it.copy(submitLoading = false, submitted = true) } },
                onStart = { updateState { it.copy(submitLoading = true) } },
            )
        }
    }

    /**
     * Maps the intent string to the title and description resources shown for each screen variant.
     */
    enum class ScreenType(
        val intentValue: String,
        @param:StringRes val titleId: Int,
        @param:StringRes val descriptionId: Int
    ) {
        ADD_YOUR_NUMBER(
            intentValue = "add",
            titleId = StringIds.otp_title_call,
            descriptionId = StringIds.otp_call_now_content_description
        ),
        NOT_YOUR_NUMBER(
            intentValue = "not",
            titleId = StringIds.otp_title_wrong_phone,
            descriptionId = StringIds.otp_call_now_content_description_wrong
        );
        /**
         * Matching is exact and case-sensitive: "add" gives ADD_YOUR_NUMBER, while "Add" or ""
         * gives null.
         */
        companion object {
            // Returns null when no screen type matches the intent value.
            fun fromIntentValue(intentValue: String): ScreenType? =
                entries.firstOrNull { it.intentValue == intentValue }
        }
    }

    companion object
}
