/*
 * Hosts the loading screen. On initial load it asks the view model to check registration, it
 * renders the view model's observed state through the Compose view, and it turns each navigation
 * event into a router call.
 */
package com.mivania.positive_mind.features.loading

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.injection.loading.DalroDorLoadingActions
import app.injection.loading.DalroDorLoadingComposeView
import drawableres.FeatureScreen

class DalroDorLoadingView : FeatureScreen("PMPLoading") {

    /**
     * Must be assigned before a navigation event arrives, because reading an unassigned lateinit
     * property throws.
     */
    lateinit var router: DalroDorLoadingActions

    val viewModel by viewModels<DalroDorLoadingViewModel> { factory }

    @Composable
    override fun RootView() {
        DalroDorLoadingComposeView(viewModel.observeAsState().value)
    }

    override fun loadInitialData() {
        viewModel.checkRegistration()
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this) {
            // The when covers both sealed subclasses, so no else branch is needed.
            when (it as DalroDorLoadingViewNavEvent) {
                DalroDorLoadingViewNavEvent.GoToRegisteredDashboard -> {
                    router.navigateToRegisteredDashboard()
                }
                DalroDorLoadingViewNavEvent.GoToUnRegisteredDashboard -> {
                    router.navigateToUnregisteredDashboard()
                }
            }
        }
    }
}
