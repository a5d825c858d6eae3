/*
 * Shows the registered dashboard as a Compose screen and turns its button taps into navigation
 * through the router. Each UI callback calls a view model method, which emits a nav event.
 * observeLiveData receives these events and sends them to the matching router call.
 * loadInitialData starts the remote config fetch, and the result reaches RootView through the
 * observed state.
 */
package com.mivania.positive_mind.features.registered

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.contact.EmailNavigator
import app.contact.RegisteredDashboardComposeView
import drawableres.FeatureScreen

internal class RegisteredDashboardView : FeatureScreen("PMPDashRegistered") {
    private val viewModel: RegisteredDashboardViewModel by viewModels { factory }
    /**
     * Must be assigned before the first nav event arrives, or reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var router: EmailNavigator

    @Composable
    override fun RootView() {
        // Recomposes whenever the view model updates its state, for example after the remote
        // config loads.
        val state by viewModel.observeAsState()
        RegisteredDashboardComposeView(
            uiState = state,
            onNavigateBackButtonClicked = { viewModel.onNavigateBack() },
            onNavigateHomeButtonClicked = { viewModel.onNavigateHome() },
            onEmailClicked = { viewModel.onEmailClicked(it) },
        )
    }

    override fun loadInitialData() {
        viewModel.fetchRemoteConfig()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // The cast throws ClassCastException if the view model ever emits a NavEvent of another
        // type.
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (val event = navEvent as RegisteredDashboardViewNavEvent) {
                RegisteredDashboardViewNavEvent.NavigateBack -> router.navigateBackOrFinish()
                // The home button leads to the terms screen, not a separate home route.
                RegisteredDashboardViewNavEvent.NavigateHome -> router.openDalroDorTerms()
                is RegisteredDashboardViewNavEvent.OpenEmailClient -> router.sendEmailTo(event.email)
            }
        }
    }
}
