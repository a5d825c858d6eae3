/*
 * Keeps the scan screen's state and emits navigation events. validateMeldavexId checks an id in
 * the background and stores the result along with the id. onValidMeldavex then navigates with the
 * stored id and clears the state.
 */
package com.mivania.meldavex.scanyouridbarcode

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.feature.factory.MeldavexIdValidator
import app.melrabex.analytics.ScanYourIdBarcodeViewState
import com.mivania.meldavex.scanyouridbarcode.CommonAction.CreateUser
import com.mivania.meldavex.scanyouridbarcode.CommonAction.EnableUpdater

class ScanYourIdBarcodeViewModel(
    private val validateMeldavexIdInteractor: MeldavexIdValidator,
    private val interactorRunner: SafeLauncher,
): BaseViewModel<ScanYourIdBarcodeViewState>() {

    override fun createInitialState() = ScanYourIdBarcodeViewState()

    fun onBackActionClicked() = sendNavEvent(CommonAction.Back)

    fun onValidMeldavex() {
        // Uses the current snapshot, so the id sent below is the one stored before the reset.
        withState {
            if(it.meldavexId.isNotEmpty()) {
                // State is cleared before the event is sent, but the event still carries the id
                // captured in the snapshot.
                updateState { ScanYourIdBarcodeViewState() }
                sendNavEvent(CreateUser(it.meldavexId))
            }
        }
    }

    fun resetState() = updateState { ScanYourIdBarcodeViewState() }

    fun barcodeCantFindClick() {
        sendNavEvent(EnableUpdater)
    }

    fun enterIdClick() {
        // An empty id means no barcode was scanned. onValidMeldavex never sends one.
        sendNavEvent(CreateUser(""))
    }

    fun validateMeldavexId(meldavexId: String) {
        // Only onSuccess touches state, so a failed validation leaves the previous id and flag in
        // place.
        interactorRunner.launchSafely(viewModelScope, {
            validateMeldavexIdInteractor.withDispatcher(meldavexId)
        }, onSuccess = { isValid ->
            updateState { state ->
                state.copy(isValidMeldavexId = isValid, meldavexId = meldavexId.removePrefix("A"))
            }
        })
    }

}
