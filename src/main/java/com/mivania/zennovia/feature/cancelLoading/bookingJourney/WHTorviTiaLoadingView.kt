/*
 * Hosts the cancel-booking loading screen: it draws a toolbar from the view model's state, passes
 * its navigation arguments to the view model when initial data loads, and carries out the
 * resulting event. A back event goes through the injected router; a menu item event switches the
 * host activity's bottom tab.
 */
package com.mivania.zennovia.feature.cancelLoading.bookingJourney

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import app.feature3.BaseFeature
import javax.inject.Inject
import app.activity2.WHTorviTiaLoadingViewArgs as CancelBookingLoadingArgs
import navigation.CancelBookingRouter
import app.resources3.StringIds
import app.dialog.di.CancelBookingToolbar
import app.common.observeAsState

class WHTorviTiaLoadingView : BaseFeature() {

    @Inject
    lateinit var router: CancelBookingRouter

    val navArgs by navArgs<CancelBookingLoadingArgs>()
    val viewModel by viewModels<TorviTiaViewModel> { factory }

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        CancelBookingToolbar(state, StringIds.wh_cc_title_toolbar_title_cancel_booking_journey)
    }

    override fun loadInitialData() {
        viewModel.processNavArgs(navArgs)
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event) {
                is LoadingNavigationEvent.NavigateBack -> router.navigateBack()
                is LoadingNavigationEvent.NavigateToMenuItem -> (requireActivity() as AuthenticatedNavigationContainerActivity).selectBottomTab(event.menuItem)
            }
        }
    }
}
