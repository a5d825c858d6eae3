/*
 * Runs a rate-app prompt after a confirmation screen: it decides whether to show a dialog, then
 * records the user's answer and navigates on. The state carries a dialog flag, and each answer
 * first clears it, then runs a use case through SafeLauncher in viewModelScope and sends a
 * navigation event from the success callback.
 */
package com.mivania.tordetor.subfeature.confirmation

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.cleanup.FeedbackDeviceInfoUseCase
import app.factories.SafeLauncher
import app.review.ClaimConfirmationViewState
import app.usecase.CooldownCheckUseCase

class RateAppConfirmationViewModel(
    private val shouldShowRateAppInteractor: CooldownCheckUseCase,
    private val setHasRatedAppInteractor: FeedbackDeviceInfoUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<ClaimConfirmationViewState>() {
    override fun createInitialState(): ClaimConfirmationViewState = ClaimConfirmationViewState()

    fun resetRateState() {
        updateState { it.copy(showRateAppDialog = false) }
    }

    /**
     * When the check returns false, the dialog never appears and the user goes straight home.
     */
    fun checkAndPromptRating() {
        interactorRunner.launchSafely(
            viewModelScope,
            block = { shouldShowRateAppInteractor.withDispatcher() },
            onSuccess = { shouldShowRateAppDialog: Boolean ->
                if (shouldShowRateAppDialog) {
                    updateState { it.copy(showRateAppDialog = true) }
                } else {
                    sendNavEvent(ClaimConfirmationNavEvent.NavigateHome)
                }
            }
        )
    }

    fun markRated() {
        // The flag is cleared before the async write starts, so the dialog closes even while the
        // write is pending.
        updateState { it.copy(showRateAppDialog = false) }
        interactorRunner.launchSafely(
            viewModelScope,
            block = { setHasRatedAppInteractor.withDispatcher(true) },
            onSuccess = { sendNavEvent(ClaimConfirmationNavEvent.SendEmail(it.deviceInfo)) }
        )
    }

    /**
     * Stores false, unlike markRated and finishRating, which both store true.
     */
    fun markNotRated() {
        updateState { it.copy(showRateAppDialog = false) }
        interactorRunner.launchSafely(
            viewModelScope,
            block = { setHasRatedAppInteractor.withDispatcher(false) },
            onSuccess = { sendNavEvent(ClaimConfirmationNavEvent.NavigateHome) }
        )
    }

    /**
     * Stores the same value as markRated but opens the review flow instead of an email.
     */
    fun finishRating() {
        updateState { it.copy(showRateAppDialog = false) }
        interactorRunner.launchSafely(
            viewModelScope,
            block = { setHasRatedAppInteractor.withDispatcher(true) },
            onSuccess = { sendNavEvent(ClaimConfirmationNavEvent.LaunchReview) }
        )
    }
}
