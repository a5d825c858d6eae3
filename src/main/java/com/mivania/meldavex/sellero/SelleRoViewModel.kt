package com.mivania.meldavex.sellero

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.feature.factory.MeldavexIdValidator
import sellero.MeldavexSelleRoViewState

/**
 * Entering the Meldavex ID by hand. The field holds the digits after the "A"; the ID is checked
 * only on continue, and only once the member has agreed to share their details (otherwise the
 * consent dialog opens first).
 */
class SelleRoViewModel(
    private val validateMeldavexIdInteractor: MeldavexIdValidator,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<MeldavexSelleRoViewState>() {

    override fun createInitialState() = MeldavexSelleRoViewState()

    /** The ID the screen was opened with, without its leading "A". */
    fun setInitialId(meldavexId: String) = updateState { it.copy(meldavexId = meldavexId.removePrefix(ID_PREFIX)) }

    /** An edit clears the invalid mark until the next continue. */
    fun onIdChange(meldavexId: String) = updateState { it.copy(meldavexId = meldavexId, idValid = true) }

    fun onTermsCheckedChange(checked: Boolean) = updateState { it.copy(termsChecked = checked) }

    fun onTermsClick() = sendNavEvent(SelleRoEvent.ShareMyDetails)

    fun onBackClick() = sendNavEvent(SelleRoEvent.Back)

    fun onContinueClick() {
        if (!currentState().termsChecked) {
            updateState { it.copy(showTermsDialog = true) }
        } else {
            validateAndContinue()
        }
    }

    fun onDialogDismiss() = updateState { it.copy(showTermsDialog = false) }

    /** Confirming the dialog gives the consent and continues with the ID as entered. */
    fun onDialogConfirm() {
        updateState { it.copy(showTermsDialog = false, termsChecked = true) }
        validateAndContinue()
    }

    private fun validateAndContinue() {
        val meldavexId = ID_PREFIX + currentState().meldavexId
        interactorRunner.launchSafely(
            viewModelScope,
            { validateMeldavexIdInteractor.withDispatcher(meldavexId) },
            onSuccess = { valid ->
                updateState { it.copy(idValid = valid) }
                if (valid) sendNavEvent(SelleRoEvent.Continue(meldavexId))
            }
        )
    }

    private companion object {
        const val ID_PREFIX = "A"
    }
}
