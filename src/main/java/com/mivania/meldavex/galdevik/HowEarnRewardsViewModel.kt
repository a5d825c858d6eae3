/*
 * Loads the rewards partner copy and end date once, when the view model is created, and turns user
 * actions into navigation events and analytics calls. The fetch runs through the SafeLauncher in
 * viewModelScope, and a success copies two fields into the view state. The linked flag arrives
 * separately, through onArgsLoaded, and is stored in the same state.
 */
package com.mivania.meldavex.galdevik

import androidx.lifecycle.viewModelScope
import app.usecase2.execute
import app.factories.SafeLauncher
import app.galdevik.HowToEarnAnalyticsTracker
import app.galdevik.GaldeVikViewArgs
import app.galdevik.GaldeVikViewState
import timber.log.Timber
import app.feature.factory.GaldeVikUseCase
import app.common3.BaseViewModel

class HowEarnRewardsViewModel(
  private val analytics: HowToEarnAnalyticsTracker,
  private val getMeldavexHowEarnRewardsInteractor: GaldeVikUseCase,
  interactorRunner: SafeLauncher
) : BaseViewModel<GaldeVikViewState>() {

  init {
    // Loads the partner copy and the rewards end date into the view state
    interactorRunner.launchSafely(
        scope = viewModelScope,
        block = {
          getMeldavexHowEarnRewardsInteractor.execute()
        },
        onError = { Timber.e(it) },
        onSuccess = { data ->
          updateState {
            it.copy(
                partnerCopy = data.partnerCopy,
                rewardsEndDate = data.endData
            )
          }
        }
    )
  }

  override fun createInitialState(): GaldeVikViewState = GaldeVikViewState()

  /**
   * A true value sends the user back; false opens registration instead.
   */
  fun onSelectionChanged(linked: Boolean) {
    if (linked) {
      sendNavEvent(HowToEarnNavEvent.NavigateBack)
    } else {
      sendNavEvent(HowToEarnNavEvent.NavigateToRegistration)
    }
  }

  fun onDetailsClicked() {
    // The analytics event is sent before the navigation event.
    analytics.sendAnalytics()
    sendNavEvent(HowToEarnNavEvent.NavigateToScanner)
  }

  fun onArgsLoaded(args: GaldeVikViewArgs) {
    updateState { state ->
      if (args.isLinked) {
        analytics.trackRewardsLinked()
      } else {
        analytics.trackRewardsUnlinked()
      }

      state.copy(
          isLinked = args.isLinked
      )
    }
  }
}
