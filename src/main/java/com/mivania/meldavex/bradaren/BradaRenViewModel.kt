/*
 * Turns user actions into navigation events for the screen. A back tap emits the back event
 * directly, while a contact request runs the email-data use case through the launcher and emits an
 * email event with the result.
 */
package com.mivania.meldavex.bradaren

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.usecase2.executeWithoutParams
import app.factories.SafeLauncher
import bradaren.State
import app.feature.factory.BuildEmailDataUseCase
import app.feature.factory.EmailData

class BradaRenViewModel(
    private val getDataForBradaRenEmailInteractor: BuildEmailDataUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<State>() {

    override fun createInitialState(): State = State.instance

    fun loadEmailData() {
        val action: suspend () -> EmailData = {
            getDataForBradaRenEmailInteractor.executeWithoutParams()
        }
        val mapOnEmailData: suspend (emailData: EmailData) -> Unit = {
            sendNavEvent(
                BradaRenEvent.NavigateToEmail(
                    it.fullName, it.partnerId, it.appVersion, it.androidVersion
                )
            )
        }

        // Runs in viewModelScope, so the work is cancelled along with the view model; an event is
        // emitted only from the success callback.
        interactorRunner.launchSafely(viewModelScope, action, onSuccess = mapOnEmailData)
    }

    fun onToolbarBackClicked() {
        sendNavEvent(BradaRenEvent.NavigateBack)
    }
}
