/*
 * Runs the linking of an entered ID. loadInitialData submits the ID from the navigation argument.
 * RootView draws the loading or error state and sends the error's button to onErrorAction.
 * observeLiveData sends a successful link on to home and a back event out of the flow.
 */
package com.mivania.meldavex.sellero.loading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.di.sellero.AnalyticsTracker
import app.di.sellero.SelleRoLoadingComposeView
import app.di.sellero.SelleRoLoadingFragmentArgs
import app.di.sellero.SelleRoLoadingNavigator
import app.rewards.info.BaseFeatureScreen
import javax.inject.Inject

/** Linking the entered Meldavex ID: loading, then home, or the error with its action. */
class SelleRoLoadingView : BaseFeatureScreen("MeldavexLinkAccount") {

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Inject
    lateinit var router: SelleRoLoadingNavigator

    private val viewModel by viewModels<AddMeldavexIdViewModel> { factory }
    private val args by navArgs<SelleRoLoadingFragmentArgs>()

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        // This runs on every recomposition. Tracking therefore stays on only while a submission is
        // in flight, and it turns off as soon as the submission ends in success or in error.
        analytics.setTrackingEnabled(state.loading)
        SelleRoLoadingComposeView(
            vmState = state,
            goBack = viewModel::onBack,
            goTryAgain = viewModel::onErrorAction,
        )
    }

    override fun loadInitialData() = viewModel.submit(args.meldavexId)

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event) {
                AddMeldavexIdEvent.Linked -> {
                    // Pending analytics are flushed before the screen leaves for home.
                    analytics.flush()
                    router.navigateToHome()
                }
                AddMeldavexIdEvent.Back -> router.navigateBackOrFinish()
            }
        }
    }
}
