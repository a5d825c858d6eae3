/*
 * Holds the world assistance screen state and converts UI actions into navigation events. The
 * fragment calls fetchInfo once to load the data. Every contact action is wrapped in a NavType and
 * sent as a NavigateToRowNavAction.
 */
package com.mivania.emergency.subfeature.worldassist

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.di.fragments.WorldAssistanceViewState
import app.factories.SafeLauncher
import app.emergency.usecase.EmergencyContactSaveInteractor
import app.usecase2.execute
import javax.inject.Inject
import tordavel.NavType

internal class WorldAssistanceViewModel @Inject constructor(
    private val getWorldAssistanceInfo: EmergencyContactSaveInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<WorldAssistanceViewState>() {

    override fun createInitialState() = WorldAssistanceViewState()
    fun fetchInfo() {
        // Only onSuccess is passed, so the state changes only when the interactor returns. A
        // successful result replaces the whole state rather than merging into it.
        interactorRunner.launchSafely(viewModelScope, block = { getWorldAssistanceInfo.execute() }, onSuccess = {
            worldAssistanceInfoModel -> updateState { WorldAssistanceViewState(worldAssistanceInfoModel) }
        })
    }

    fun close() {
        sendNavEvent(WorldAssistanceNavEvent.Close)
    }

    fun callPhone(phone: String) {
        // All three phone actions (call, dial, open) wrap the number in NavTypeData. They differ
        // only in which analytics event the view logs first.
        sendNavEvent(WorldAssistanceNavEvent.NavigateToRowNavAction(NavType.NavTypeData(phone)))
    }

    fun writeEmail(email: String) {
        // Both email actions wrap the address in NavType.Email, which the router handles as a
        // separate case from phone numbers.
        sendNavEvent(WorldAssistanceNavEvent.NavigateToRowNavAction(NavType.Email(email)))
    }

    fun dialPhone(phone: String) {
        sendNavEvent(WorldAssistanceNavEvent.NavigateToRowNavAction(NavType.NavTypeData(phone)))
    }

    fun openPhone(phone: String) {
        sendNavEvent(WorldAssistanceNavEvent.NavigateToRowNavAction(NavType.NavTypeData(phone)))
    }

    fun openEmail(email: String) {
        sendNavEvent(WorldAssistanceNavEvent.NavigateToRowNavAction(NavType.Email(email)))
    }

}
