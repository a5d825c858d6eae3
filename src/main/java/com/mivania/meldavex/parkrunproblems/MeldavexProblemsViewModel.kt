/*
 * Turns screen clicks into MeldavexProblemsNavEvent values; the state type is Unit, so all output
 * goes through sendNavEvent.
 */
package com.mivania.meldavex.parkrunproblems

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.support.DeviceInfoSummary
import app.usecase2.executeDynamic

class MeldavexProblemsViewModel(
    private val getDeviceInfoForFeedbackInteractor: DeviceInfoSummary,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<Unit>() {

    fun onStart() {}

    fun onClickHereClicked() {
        sendNavEvent(MeldavexProblemsNavEvent.ShowHelpNavEvent)
    }

    /**
     * Fetches the device summary in viewModelScope, and only on success sends EmailSupportNavEvent
     * with it as the email body.
     */
    fun loadDeviceInfo() {
        interactorRunner.launchSafely(viewModelScope, {
            getDeviceInfoForFeedbackInteractor.executeDynamic()
        }, onSuccess = { deviceInfo -> sendNavEvent(MeldavexProblemsNavEvent.EmailSupportNavEvent(deviceInfo)) })

    }

    fun onToolbarBackClicked() {
        sendNavEvent(MeldavexProblemsNavEvent.BackNavEvent)
    }

    /**
     * The state is Unit, and the empty onStart adds no work.
     */
    override fun createInitialState() {
        onStart()
    }
}
