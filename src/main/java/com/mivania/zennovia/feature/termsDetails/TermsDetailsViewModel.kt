/*
 * The state starts as Loading. loadTerms runs the remote-config use case in viewModelScope through
 * SafeLauncher. On success it replaces the state with Content holding the returned text, and on
 * failure with Error holding the exception's errorCode.
 */
package com.mivania.zennovia.feature.termsDetails

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase2.execute
import app.wh.booking.GetWhRemoteConfigSecondFlagUseCase

class TermsDetailsViewModel(
    private val getWHTermsRemoteConfigInteractor: GetWhRemoteConfigSecondFlagUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<TermsDetailsState>() {
    fun loadTerms() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getWHTermsRemoteConfigInteractor.execute() },
            onError = { exception -> updateState { TermsDetailsState.Error(exception.errorCode) } },
            onSuccess = { text -> updateState { TermsDetailsState.Content(text) } },
        )
    }

    /**
     * This starts no reload itself; it only sends the Retry navigation event.
     */
    fun retry() {
        sendNavEvent(TermsDetailsEvent.Retry)
    }

    override fun createInitialState(): TermsDetailsState = TermsDetailsState.Loading
}
