/*
 * Hosts the appointment history screen: it renders the view model's state with Compose, starts
 * loading when initial data is requested, and turns back events into router navigation. Both the
 * first load and retry pass the localized initial-assessment call type string.
 */
package com.mivania.zennovia.feature.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.feature3.BaseFeature
import app.resources3.StringIds
import dashboard.history.HistoryNavigator
import dashboard.history.HistoryComposeView as HistoryScreen
import javax.inject.Inject

class HistoryView : BaseFeature("WHViewHistory") {

    @Inject internal lateinit var router: HistoryNavigator

    private val viewModel: HistoryViewModel by viewModels { factory }
    /**
     * Read from resources on each access, so it needs the fragment attached.
     */
    private val initialCallType: String get() = resources.getString(StringIds.wh_home_initial_assessment_call)

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        HistoryScreen(
            vmState = state,
            onBackClick = viewModel::onToolbarBackClicked,
            onRetry = { viewModel.loadHistory(initialCallType) }
        )
    }

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.loadHistory(initialCallType)
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // Each event is cast to HistoryNavEvent; Back either pops navigation or finishes the
            // screen.
            when (it as HistoryNavEvent) {
                HistoryNavEvent.Back -> router.navigateBackOrFinish()
            }
        }
    }
}
