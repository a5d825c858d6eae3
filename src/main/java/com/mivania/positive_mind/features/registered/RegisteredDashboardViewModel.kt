/*
 * Holds DynamicUiState for the dashboard and exposes actions the view calls. fetchRemoteConfig
 * runs the config use case through SafeLauncher in viewModelScope and merges its result into
 * state. The three on methods change no state and only emit nav events for the view to handle.
 */
package com.mivania.positive_mind.features.registered

import androidx.lifecycle.viewModelScope
import contact.DynamicUiState
import app.factories.SafeLauncher
import app.common3.BaseViewModel
import app.common3.NavEvent
import dalrodor.DalroDorConfigUseCase
import app.fragment4.RemoteConfigUiModel
import app.usecase2.execute

internal class RegisteredDashboardViewModel(
    private val getDalroDorRemoteConfigInteractor: DalroDorConfigUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<DynamicUiState>() {

    /**
     * Stays a default DynamicUiState until a config response is merged in.
     */
    override fun createInitialState(): DynamicUiState = DynamicUiState()

    /**
     * State changes only in onSuccess, where the response is wrapped in RemoteConfigUiModel. Work
     * launched in viewModelScope is cancelled when the view model is cleared.
     */
    fun fetchRemoteConfig() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDalroDorRemoteConfigInteractor.execute()
            },
            onSuccess = { response ->
                updateState { it.withRemoteConfig(RemoteConfigUiModel(response)) }
            },
        )
    }

    fun onNavigateBack() {
        sendNavEvent(RegisteredDashboardViewNavEvent.NavigateBack)
    }

    fun onEmailClicked(email: String) {
        sendNavEvent(RegisteredDashboardViewNavEvent.OpenEmailClient(email))
    }

    fun onNavigateHome() {
        sendNavEvent(RegisteredDashboardViewNavEvent.NavigateHome)
    }
}
