/*
 * Reads the link status once through the linked-status use case and turns it into a one-off
 * navigation event carrying a LoadingState, while the held state stays the fixed
 * ModuleHolder.INSTANCE.
 */
package com.mivania.meldavex.meldelor

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.feature.factory.GetLinkedStatusUseCase
import app.feature.factory.LinkStatus
import app.meldelor.di.ModuleHolder
import app.factories.SafeLauncher
import app.usecase2.executeDynamic

class MeldeLorViewModel(
    private val getMeldeLorStateInteractor: GetLinkedStatusUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<ModuleHolder>() {

    override fun createInitialState(): ModuleHolder = ModuleHolder.INSTANCE

    /**
     * Runs in viewModelScope, so the work is cancelled when this view model is cleared; only the
     * two listed statuses emit an event, and any other status sends nothing.
     */
    fun observeLoadingState() {
        interactorRunner.launchSafely(viewModelScope, {
            getMeldeLorStateInteractor.executeDynamic()
        }, onSuccess = { status ->
            when (status) {
                LinkStatus.LINKED -> sendNavEvent(LoadingState.FailedState)
                LinkStatus.UNLINKED -> sendNavEvent(LoadingState.LoadedState)
                else -> {}
            }
        })
    }

}
