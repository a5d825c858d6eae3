/*
 * Hosts the dashboard screen. It renders the compose view from the view model's observed state,
 * wires each UI callback to a view model handler, and asks the view model to load data. It then
 * turns the view model's navigation events into router and analytics calls. The router and
 * analytics are lateinit, so they must be assigned before any event or empty-state link click
 * reaches them.
 */
package com.mivania.tordetor.subfeature.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.feature.BaseFeature
import app.tordetor.di.DashboardAnalytics
import app.tordetor.di.DashboardNavigator
import app.tordetor.di.SSDashboardViewState as DashboardViewState
import app.tordetor.di.ssDashboardComposeView

class SSDashboardView : BaseFeature("SyviNorHome") {

    lateinit var router: DashboardNavigator

    lateinit var analytics: DashboardAnalytics

    private val viewModel: DashboardViewModel by viewModels { factory }

    /**
     * Reading state.value during composition is what makes RootView recompose when the view model
     * state changes.
     */
    private fun getUiState(state: State<DashboardViewState>): DashboardViewState {
        return state.value
    }
    @Composable
    override fun RootView() {
        ssDashboardComposeView(
            vmState = getUiState(viewModel.observeAsState()),
            onPrimaryClick = viewModel::onMakeClaimClick,
            onSecondaryClick = viewModel::onContinueClaimClick,
            onHowItWorksClick = viewModel::onClaimingInfoClick,
            onClaimItemClick = viewModel::onViewClaimDetailsClick,
            onEmptyStateLinkClick = { router.openUrl(it) },
            onBackClick = viewModel::onNavigateBack
        )

    }

    override fun loadInitialData() {
        viewModel.loadData()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            event as SyviNorDashboardNavEvent
            when (event) {
                is SyviNorDashboardNavEvent.WelvoToTile -> router.toClaimDetails(event.model)
                // Only the two receipt-list paths record analytics, and each records it before
                // navigating.
                SyviNorDashboardNavEvent.InternationalTile -> {
                    analytics.primaryClickProperties()
                    router.toReceiptList()
                }
                SyviNorDashboardNavEvent.ContinueAction -> {
                    analytics.secondaryClickProperties()
                    router.continueToReceiptList()
                }
                SyviNorDashboardNavEvent.EnquiryTile -> router.toDisclaimer()
                SyviNorDashboardNavEvent.AbroadTileModel -> router.navigateBack()
            }
        }
    }

}
