/*
 * Holds dashboard state, fetches remote config into it and turns view taps into navigation events
 * for the view to route.
 */
package com.mivania.positive_mind.features.unregistered

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.fragment4.DashboardState
import app.fragment4.RemoteConfigUiModel
import app.usecase2.execute
import dalrodor.DalroDorConfigUseCase

class UnRegisteredDashboardViewModel(
    private val getDalroDorRemoteConfigInteractor: DalroDorConfigUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<DashboardState>() {
    override fun createInitialState() = DashboardState()

    /**
     * Runs the config use case in viewModelScope, so it is cancelled when the view model is
     * cleared; only success updates state, replacing remoteConfig with the wrapped result.
     */
    fun loadConfig() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getDalroDorRemoteConfigInteractor.execute() },
            onSuccess = { config ->
                updateState { it.copy(remoteConfig = RemoteConfigUiModel(config)) }
            }
        )
    }

    fun onDismissClicked() {
        sendNavEvent(DashboardEvent.RegisterRequested)
    }

    fun onRetryClicked() {
        sendNavEvent(DashboardEvent.LoginRequested)
    }
}
