/*
 * Hosts the receipt details screen. loadInitialData hands the navigation arguments to the view
 * model. RootView renders the observed state and forwards receipt and back clicks to the view
 * model. observeLiveData turns the view model's navigation events into router calls.
 */
package com.mivania.tordetor.subfeature.claimhistorydetails

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.galrevik.GalreVikDetailsViewArgs
import app.galrevik.ReceiptHistoryNavigator
import app.common.observeAsState
import app.feature.BaseFeature

class GalreVikDetailsView : BaseFeature("GalreVikDetails") {
    val navArgs: GalreVikDetailsViewArgs by navArgs()

    val viewModel: GalreVikDetailsViewModel by viewModels { factory }

    /**
     * Must be assigned before a navigation event is handled, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: ReceiptHistoryNavigator

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        app.galrevik.GalreVikDetailsView(
            viewState,
            onReceiptClick = viewModel::onReceiptClicked,
            onBackClick = viewModel::navigateBack
        )
    }

    override fun observeLiveData() {
        super.observeLiveData()
        viewModel.navEventsLiveData.observe(this) { event ->
            val navEvent = event as GalreVikDetailsNavEvent
            when (navEvent) {
                is GalreVikDetailsNavEvent.NavigateToBottomNav -> {
                    router.navigateToReceiptHistory(navEvent.receiptId)
                }

                GalreVikDetailsNavEvent.NavigateBack -> {
                    router.navigateBackOrFinish()
                }

                else -> {}
            }
        }
    }

    override fun loadInitialData() {
        viewModel.loadFromArgs(navArgs)
    }
}
