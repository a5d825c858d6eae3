/*
 * Hosts the unregistered dashboard: the initial load asks the view model for remote config, and
 * the composable redraws from the observed state. Taps become view-model calls that emit events,
 * which the observer turns into router navigation.
 */
package com.mivania.positive_mind.features.unregistered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.fragment4.DalroDorUnregisteredNavigator
import app.fragment4.UnRegisteredDashboardComposeView
import drawableres.FeatureScreen

class UnRegisteredDashboardView : FeatureScreen("PMPDashUnregistered") {
    private val viewModel: UnRegisteredDashboardViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()

        // A back tap emits RegisterRequested and a register tap emits LoginRequested; the mapping
        // below routes each one.
        UnRegisteredDashboardComposeView(
            vmState = state,
            onBackClick = { viewModel.onDismissClicked() },
            onRegisterClick = { viewModel.onRetryClicked() }
        )
    }

    override fun loadInitialData() {
        viewModel.loadConfig()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event) {
                DashboardEvent.LoginRequested -> router.navigateToReviewTerms()
                // Reached from the back tap, so it leaves the screen rather than opening
                // registration.
                DashboardEvent.RegisterRequested -> {
                    router.navigateBackOrFinish()
                }

                else -> {}
            }
        }
    }

    lateinit var router: DalroDorUnregisteredNavigator
}
