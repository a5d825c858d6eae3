/*
 * Shows the activity history screen. The view model is created lazily by viewModels from the
 * inherited factory, and its state is observed by RootView and passed to
 * ActivityHistoryComposeView. loadInitialData asks the view model to load the history.
 */
package com.mivania.meldavex.myactivityhistory

import app.factory.core.ActivityHistoryFragmentHost
import app.factory.core.ActivityHistoryViewModel
import app.factory.core.ActivityHistoryComposeView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.rewards.info.BaseFeatureScreen
import app.common.observeAsState

class ActivityHistoryView : BaseFeatureScreen("MeldavexActivityHistory") {
    private val viewModel: ActivityHistoryViewModel by viewModels { factory }
    /**
     * Since this is lateinit, invoking onBack before router is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: ActivityHistoryFragmentHost

    @Composable
    override fun RootView() {
        val uiState by viewModel.observeAsState()
        ActivityHistoryComposeView(
            vmState = uiState,
            onBack = { router.navigateBackOrFinish() }
        )
    }

    override fun loadInitialData() {
        viewModel.loadActivityHistory()
    }
}
