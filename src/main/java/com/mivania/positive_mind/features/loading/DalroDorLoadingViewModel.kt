/*
 * Decides which dashboard follows the loading screen. checkRegistration runs the eligibility use
 * case for the PositiveMinds service through the safe launcher in viewModelScope. It marks the
 * state as loading when the work starts, then emits one navigation event from the result.
 */
package com.mivania.positive_mind.features.loading

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.injection.loading.DalroDorLoadingViewState
import app.model.SupportService
import app.usecase.ServiceEligibilityUseCase

class DalroDorLoadingViewModel(
    private val getEligibilitiesForService: ServiceEligibilityUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<DalroDorLoadingViewState>() {

    override fun createInitialState(): DalroDorLoadingViewState {
        return DalroDorLoadingViewState()
    }

    fun checkRegistration() {
        interactorRunner.launchSafely(
            viewModelScope,
            { getEligibilitiesForService.withDispatcher(SupportService.PositiveMinds) },
            onSuccess = {
                if (it?.registered == true) {
                    sendNavEvent(DalroDorLoadingViewNavEvent.GoToRegisteredDashboard)
                } else {
                    sendNavEvent(DalroDorLoadingViewNavEvent.GoToUnRegisteredDashboard)
                }
            },
            onStart = { updateState { it.copy(isLoading = true) } }
        )
    }
}
