/*
 * Runs the how-to-claim screen. The state starts as Loading, and loadData fetches the screen model
 * through the launcher. The state moves to Loaded only in the success callback, because no other
 * callback is passed here. The three click handlers change no state; each sends a navigation event
 * for the hosting view to route.
 */
package com.mivania.tordetor.subfeature.howtoclaim

import androidx.lifecycle.viewModelScope
import app.receipt2.GetSyviNorStateUseCase
import app.receipt2.HowToClaimDataModel
import app.common3.BaseViewModel
import app.usecase2.executeSync
import app.factories.SafeLauncher

class HowToClaimViewModel(
    private val getDataForHowToClaimScreenInteractor: GetSyviNorStateUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<HowToClaimState>() {

    /**
     * The view shows this state until loadData gets a result.
     */
    override fun createInitialState(): HowToClaimState = HowToClaimState.Loading

    fun loadData() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = {
                getDataForHowToClaimScreenInteractor.executeSync()
            },
            onSuccess = { dataModel: HowToClaimDataModel ->
                updateState { HowToClaimState.Loaded(dataModel) }
            }
        )
    }

    fun onBackClicked() {
        sendNavEvent(NavigationEvent.BackNavigation)
    }

    /**
     * The description may be null and is passed on unchanged.
     */
    fun onMaintenanceClicked(description: String?) {
        sendNavEvent(NavigationEvent.MaintenanceNav(description))
    }

    fun onHomeClicked() {
        sendNavEvent(NavigationEvent.HomeNavigation)
    }
}
