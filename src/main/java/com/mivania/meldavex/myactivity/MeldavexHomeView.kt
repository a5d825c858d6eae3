/*
 * Hosts the Compose home screen for the activity and rewards tabs and routes the view model's
 * navigation events. RootView reads the view model's state and passes it, with handler references,
 * to the composable. loadInitialData asks the view model to load the user and their activities.
 * onViewCreated subscribes to navigation events and sends each one to the router or to analytics.
 */
package com.mivania.meldavex.myactivity

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.lifecycle.Observer
import activity.compose.AnalyticsTracker
import activity.compose.HomeNavigator
import activity.compose.MeldavexHomeComposeView as ParkrunHomeScreen
import activity.compose.SharedHomeViewState
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState
import app.common3.NavEvent

class MeldavexHomeView : BaseFeatureScreen(screenName = "MeldavexMyRuns") {

  /**
   * All three lateinit fields must be assigned before RootView or onViewCreated runs, or access
   * throws.
   */
  lateinit var viewModel: MyActivityViewModel
  lateinit var router: HomeNavigator
  lateinit var analytics: AnalyticsTracker

  @Composable
  override fun RootView() {
    // Reading the State value inside the composable makes this view recompose when the state
    // changes.
    val state: SharedHomeViewState = viewModel.observeAsState().readState()
    // The handlers are passed by position, so their order must match the composable's parameter
    // order.
    ParkrunHomeScreen(
        state,
        viewModel::setTab,
        viewModel::showSyncPrompt,
        viewModel::showRewardsTab,
        viewModel::hideCards,
        viewModel::openActivityDetail,
        viewModel::showHelp,
        viewModel::retryPartners,
        viewModel::showItemDetail,
        viewModel::selectItem,
        viewModel::showLoadingState,
        viewModel::refreshActivities,
        viewModel::resetState,
        viewModel::showFirstRunPrompt
    )
  }

  override fun loadInitialData() = viewModel.loadUserAndActivities()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    val observer = Observer<NavEvent> { event ->
      when (event) {
        MyActivityEvent.ShowClaimBottomSheet -> router.showClaimBottomSheet()
        MyActivityEvent.NavigateToActivityHistory -> router.showHistory()
        MyActivityEvent.NavigateToInfoScreen -> router.showInformation()
        MyActivityEvent.NavigateToMelraBex -> router.showMelraBex()
        is MyActivityEvent.NavigateToElsaBex -> router.showRedeemVoucher(event.partnerId)
        is MyActivityEvent.NavigateToCyteRelDetails -> router.showRewardDetails(
            event.partnerId, event.redeemEnabled
        )
        MyActivityEvent.TrackActivityTabSelected -> analytics.trackActivity()
        // The carousel interaction and card display events both send the same home analytics call.
        MyActivityEvent.TrackCarouselInteraction -> analytics.trackHome()
        is MyActivityEvent.TrackRewardsTabSelected -> analytics.trackRewards(event.cardSelected)
        MyActivityEvent.TrackActivityCardDisplayed -> analytics.trackHome()
        // The `when` has no else branch, so an event type it does not list is ignored.
        MyActivityEvent.NavigateToWhyArentRunsUpdating -> {
          router.showWhyArntMyRunsUpdating()
        }
      }
    }

    // The observer is tied to viewLifecycleOwner, so it stops receiving events once the view is
    // destroyed.
    viewModel.navEventsLiveData.observe(viewLifecycleOwner, observer)
  }

  /**
   * Returns the current value of the State.
   */
  private fun State<SharedHomeViewState>.readState(): SharedHomeViewState {
    return this.value
  }

}
