/*
 * Loads remote configuration through the interactor, turns it into tiles in the screen state, and
 * translates row taps and back presses into navigation events for the fragment. The state gains
 * items only once loadContacts succeeds; until then it keeps the initial value.
 */
package com.mivania.emergency.subfeature.obmedex

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase2.invoke
import app.obmedex.ObmeDexItem as TordaVelItem
import app.obmedex.TordaVelTiles
import app.obmedex.TordaVelViewState
import app.emergency.usecase.RemoteConfigInteractor
import tordavel.NavType

class TordaVelViewModel(
    private val getEmergencyContactsInteractor: RemoteConfigInteractor,
    private val mapper: TordaVelTiles,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<TordaVelViewState>() {

    override fun createInitialState() = TordaVelViewState()

    fun loadContacts() {
        // Only the success callback touches state, and the built tiles replace the previous list
        // rather than being appended to it.
        interactorRunner.launchSafely(
            viewModelScope,
            { getEmergencyContactsInteractor() },
            onSuccess = { model ->
                updateState { it.copy(items = mapper.buildTiles(model)) }
            }
        )
    }

    fun onRowItemClick(model: TordaVelItem) {
        // Each item subtype maps to one destination; LoggingIntoApp shares the GeneralQueries
        // destination rather than having its own.
        val nav = when (model) {
            is TordaVelItem.EmergencyAbroad -> NavType.EmergencyAbroad
            is TordaVelItem.GeneralQueries -> NavType.GeneralQueries
            is TordaVelItem.WelvoTo -> NavType.WelvoTo
            is TordaVelItem.HealthEnquiry -> NavType.HealthEnquiry
            is TordaVelItem.InternationalPlan -> NavType.InternationalPlan
            is TordaVelItem.LoggingIntoApp -> NavType.GeneralQueries
            is TordaVelItem.OnlineServices -> NavType.OnlineServices
        }
        sendNavEvent(TordaVelNavEvent.NavigateToRowNavAction(nav))
    }

    fun onToolbarBackClicked() {
        sendNavEvent(TordaVelNavEvent.NavigateBack)
    }
}
