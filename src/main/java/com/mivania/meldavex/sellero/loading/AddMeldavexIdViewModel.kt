package com.mivania.meldavex.sellero.loading

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.common3.NavEvent
import app.di.sellero.MeldaVexBodyUiText
import app.di.sellero.MeldaVexErrorState
import app.di.sellero.SelleRoLoadingState
import app.factories.SafeLauncher
import app.feature.factory.SubmitMeldavexIdUseCase
import app.feature.factory.SubmitResult
import app.resources3.StringIds

/**
 * Links the entered Meldavex ID to the member. An ID that does not match the member's details
 * ends in an error that only goes back; a failed request ends in one that can be tried again.
 */
class AddMeldavexIdViewModel(
    private val submitMeldavexIdInteractor: SubmitMeldavexIdUseCase,
    private val interactorRunner: SafeLauncher,
) : BaseViewModel<SelleRoLoadingState>() {

    override fun createInitialState() = SelleRoLoadingState()

    fun submit(meldavexId: String) {
        interactorRunner.launchSafely(
            viewModelScope,
            { submitMeldavexIdInteractor.withDispatcher(meldavexId) },
            onStart = { updateState { it.copy(meldavexId = meldavexId, loading = true, errorState = null) } },
            onError = { error ->
                updateState {
                    it.copy(loading = false, errorState = MeldaVexErrorState(
                        MeldaVexBodyUiText(StringIds.pakrun_loading_content_error, error.errorCode),
                        StringIds.common_button_try_again, true))
                }
            },
            onSuccess = { result ->
                when (result) {
                    SubmitResult.SUCCESS -> {
                        updateState { it.copy(loading = false) }
                        sendNavEvent(AddMeldavexIdEvent.Linked)
                    }
                    SubmitResult.DETAILS_NOT_MATCH_ERROR -> updateState {
                        it.copy(loading = false, errorState = MeldaVexErrorState(
                            MeldaVexBodyUiText(StringIds.pakrun_loading_content_link_account_error_unlinked),
                            StringIds.common_button_ok, false))
                    }
                }
            }
        )
    }

    /** The error's button: a retryable failure submits the same ID again, any other goes back. */
    fun onErrorAction() {
        val state = currentState()
        if (state.errorState?.tryAgain == true) submit(state.meldavexId) else sendNavEvent(AddMeldavexIdEvent.Back)
    }

    fun onBack() = sendNavEvent(AddMeldavexIdEvent.Back)
}

/** Where the linking screen goes next. */
sealed class AddMeldavexIdEvent : NavEvent() {
    data object Linked : AddMeldavexIdEvent()
    data object Back : AddMeldavexIdEvent()
}
