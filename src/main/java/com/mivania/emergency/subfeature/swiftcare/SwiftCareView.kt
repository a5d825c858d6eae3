/*
 * Hosts the SwiftCare screen: it renders the view model's state, logs each item click to analytics
 * before passing it to the view model, and turns the view model's navigation events into router
 * calls. loadInitialData starts the fetch and observeLiveData subscribes to navEventsLiveData.
 * router and analytics are lateinit, so both must be assigned before any click or event arrives.
 */
package com.mivania.emergency.subfeature.swiftcare

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common3.BaseComposeFragment
import app.common.observeAsState
import app.contacts.FragmentHost
import app.contacts.SwiftCareAnalyticsTracker
import app.contacts.SwiftCareComposeView
import app.contacts.SwiftCareViewState

class SwiftCareView: BaseComposeFragment(
    "TordaVelSwiftcare"
) {
    lateinit var router: FragmentHost

    lateinit var analytics: SwiftCareAnalyticsTracker

    /**
     * Built with the base fragment's factory and scoped to this fragment.
     */
    private val viewModel: SwiftCareViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        SwiftCareComposeView(
            vmState = state,
            onBack = viewModel::onToolbarBackClick,
            onItemClick = {
                analytics.trackClick(it.analyticEventName)
                viewModel.onItemClick(it)

            },
        )
    }

    override fun loadInitialData() {
        viewModel.loadData()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // Every event is cast to SwiftCareNavEvent, so an event of another NavEvent type would
            // throw ClassCastException here.
            when (val event = it as SwiftCareNavEvent) {
                SwiftCareNavEvent.NavigateBack -> router.navigateBackOrFinish()
                is SwiftCareNavEvent.NavigateToRowNavAction -> router.handleAction(event.navType)
            }
        }
    }
}
