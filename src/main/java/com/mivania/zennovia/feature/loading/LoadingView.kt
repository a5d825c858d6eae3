/*
 * Shows a loading screen and, once initial data loads, immediately routes away: to booking
 * confirmation when an id was passed in the navigation arguments, otherwise to the dashboard.
 */
package com.mivania.zennovia.feature.loading

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.feature3.BaseFeature
import javax.inject.Inject
import loading.ui.LoadingComposeView
import loading.ui.LoadingFragmentNavigator
import loading.ui.LoadingViewArgs

class LoadingView : BaseFeature("WHLoading") {

    private val navArgs: LoadingViewArgs by navArgs()

    @Inject lateinit var router: LoadingFragmentNavigator

    @Composable
    override fun RootView() {
        LoadingComposeView()
    }

    override fun loadInitialData() {
        super.loadInitialData()

        // -1 means no ticket id was passed in the arguments
        if (navArgs.ticketId != -1) {
            // Any id other than -1, including 0 or other negative values, counts as present and
            // opens the confirmation.
            router.navigateToBookingConfirmation(navArgs.ticketId)
        } else {
            router.navigateToDashboard()
        }
    }

    companion object
}
