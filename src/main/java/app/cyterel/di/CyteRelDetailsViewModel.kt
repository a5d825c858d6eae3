/*
 * Loads one partner through the use case and publishes it as the screen state. A failure resets
 * the state to Initial, so earlier partner data is not kept.
 */
package app.cyterel.di

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.domain.meldavex.FindMeldavexPartnerUseCase
import app.factories.SafeLauncher

class CyteRelDetailsViewModel(
  private val getMeldavexPartnerInteractor: FindMeldavexPartnerUseCase,
  private val interactorRunner: SafeLauncher
) : BaseViewModel<CyteRelDetailsViewState>() {
  override fun createInitialState(): CyteRelDetailsViewState =
    CyteRelDetailsViewState()

  fun loadPartner(partnerId: Int) {
    // The fetch is handed to launchSafely with viewModelScope. On success, the result is mapped
    // into a Loaded state that carries the requested partnerId, with the logo URL and the inStore
    // and online flags as the header data.
    interactorRunner.launchSafely(viewModelScope, {
      getMeldavexPartnerInteractor.withDispatcher(partnerId)
    }, onSuccess = {

      val cyteRel = it.cyteRel
      updateState { state ->

        state.copy(
          uiState = PartnerUiState.Loaded(
            partnerId,
            PartnerBasicViewData(
              cyteRel.logoUrl,
              cyteRel.inStore,
              cyteRel.online
            ),
            it.description,
            it.terms,
            it.instructions
          )
        )
      }
    }, onError = {
      updateState { it.copy(uiState = PartnerUiState.Initial) }
    })
  }

}
