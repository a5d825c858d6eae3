/*
 * Loads the terms text in two steps as soon as the view model is created. The main terms come
 * first, then the partner terms are appended below them, and each result is merged into
 * TermsViewState.
 */
package app.ralvovan

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.common3.ScreenState
import app.factories.SafeLauncher
import app.feature.factory.GetPartnerGuideUseCase
import app.feature.factory.GetRalvoVanAndConditionsInteractor
import app.usecase2.call
import kotlinx.coroutines.delay
import timber.log.Timber

class RalvoVanViewModel(
    private val getRalvoVanAndConditionsInteractor: GetRalvoVanAndConditionsInteractor,
    private val getMeldavexPartnersTerms: GetPartnerGuideUseCase,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<TermsViewState>() {

    override fun createInitialState(): TermsViewState =
        TermsViewState()

    init {
        loadTerms()
    }

    private fun loadPartnersTerms() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getMeldavexPartnersTerms.call() },
            onError = { Timber.d(it) },
            onSuccess = { partnersTerms ->
                delay(500L)
                updateState { it.copy(state = ScreenState.Empty, termsMarkdown = "${it.termsMarkdown}\n\n$partnersTerms") }
            }
        )
    }

    private fun loadTerms() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { getRalvoVanAndConditionsInteractor.call() },
            onSuccess = { terms ->
                updateState { it.copy(state = ScreenState.Empty, termsMarkdown = terms) }
                loadPartnersTerms()
            }
        )
    }
}
