/*
 * Hosts the how-to-claim screen. loadInitialData starts the fetch in the view model, and RootView
 * draws whatever state it observes, beginning with Loading. Compose callbacks go to view model
 * handlers. Those handlers send navigation events, which observeLiveData passes to the router.
 */
package com.mivania.tordetor.subfeature.howtoclaim

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.feature.BaseFeature
import app.di.tordetor.DashboardAction

class SyviNorHowToClaimView : BaseFeature("SSHowToClaimInfo") {

    /**
     * This must be assigned before any navigation event arrives; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: DashboardAction

    // Created through the feature's own view-model factory
    val viewModel: HowToClaimViewModel by viewModels { factory }

    override fun observeLiveData() {
        // Only the three NavigationEvent types cause a router call; any other event is ignored.
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (navEvent) {
                NavigationEvent.HomeNavigation -> router.navigateToHome()
                NavigationEvent.BackNavigation -> router.navigateBack()
                is NavigationEvent.MaintenanceNav -> {
                    router.navigateToMaintenance(navEvent.description)
                }
                else -> {}
            }
        }
    }

    @Composable
    override fun RootView() {
        // Because the state is delegated through observeAsState, each state change recomposes this
        // view.
        val viewState by viewModel.observeAsState()
        SyviNorHowToClaimComposeView(
            viewState = viewState,
            onContinueClick = { viewModel.onHomeClicked() },
            onMaintenanceContinue = { viewModel.onMaintenanceClicked(it) },
            onBackClick = { viewModel.onBackClicked() }
        )
    }

    /**
     * Until this finishes loading, the observed state stays Loading.
     */
    override fun loadInitialData() {
        viewModel.loadData()
    }
}
