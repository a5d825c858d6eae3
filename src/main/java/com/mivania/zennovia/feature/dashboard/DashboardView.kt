/*
 * Hosts the dashboard screen: RootView renders the view model's observed state through
 * DashboardScreen and sends user actions back to the view model, except terms clicks, which go
 * straight to the router. The view model reports navigation as events, and observeLiveData turns
 * each one into a router call. Loading initial data also requests a call with a localized label.
 */
package com.mivania.zennovia.feature.dashboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.feature3.BaseFeature
import app.common.observeAsState
import dashboard.DashboardNavigator
import app.resources3.StringIds

class DashboardView : BaseFeature("WHHomeScreen") {
    private val viewModel: DashboardViewModel by viewModels { factory }

    /**
     * Must be set before RootView or observeLiveData run; the router::openTermsDetails
     * reference reads it during composition, and an unset value throws.
     */
    internal lateinit var router: DashboardNavigator

    /**
     * Read from resources on every access, so it needs the fragment attached to a context.
     */
    private val initialCallText: String
        get() = resources.getString(StringIds.wh_home_initial_assessment_call)

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        DashboardScreen(
            viewState = viewState,
            onToolbarBackClick = viewModel::onToolbarBackClicked,
            onRequestCall = { viewModel.requestCall(initialCallText) },
            onViewHistoryClick = viewModel::viewHistoryClick,
            onBookNowClick = viewModel::bookNowClick,
            onAppointmentClick = viewModel::viewAppointmentClick,
            onTermsClick = router::openTermsDetails,
        )
    }

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.requestCall(initialCallText)
    }

    override fun observeLiveData() {
        // The cast below requires every emitted event to be a DashboardNavEvent; any other
        // NavEvent throws ClassCastException.
        viewModel.navEventsLiveData.observe(this) { event ->
            val navEvent = event as DashboardNavEvent
            // Each new subtype of the sealed class needs its own branch here.
            when (navEvent) {
                DashboardNavEvent.NavigateBack -> {
                    router.navigateBackOrFinish()
                }

                DashboardNavEvent.NavigateToBooking -> {
                    router.openBookingStep1()
                }

                is DashboardNavEvent.NavigateToBookingConfirmation -> {
                    // Only the booking id reaches the router, as its ticketId.
                    router.openBookingConfirmation(
                        ticketId = navEvent.bookingId,
                    )
                }

                DashboardNavEvent.NavigateToHistory -> {
                    router.openHistory()
                }

                is DashboardNavEvent.NavigateToWebFormUrl -> {
                    router.openUrl(navEvent.webFormUrl)
                }
            }
        }
    }
}
