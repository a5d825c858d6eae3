/*
 * Hosts the Alvatia contact screen in Compose and turns the view model's navigation events into
 * router and analytics calls. Observed state and click callbacks flow into AlvaTiaContent, clicks
 * go back to the view model, and the events it emits come back through observeLiveData.
 */
package com.mivania.emergency.subfeature.alvatia

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.common3.BaseComposeFragment
import app.zalratix.AlvaTiaContent
import app.zalratix.AlvatiaAnalytics
import app.zalratix.AlvatiaNavigator

class AlvaTiaView : BaseComposeFragment("TordaVelAlvatia") {

    private val viewModel: AlvaTiaViewModel by viewModels { factory }

    @Composable
    override fun RootView() {

        AlvaTiaContent(
            state = viewModel.observeAsState().value,
            onBackClick = { viewModel.closeScreen() },
            onItemClick = { viewModel.handleModel(it) }
        )
    }

    /**
     * Must be assigned before the first navigation event arrives, because reading an unassigned
     * lateinit property throws UninitializedPropertyAccessException.
     */
    lateinit var router: AlvatiaNavigator
    lateinit var analytics: AlvatiaAnalytics

    override fun loadInitialData() {
        viewModel.loadInfo()
    }

    override fun observeLiveData() {
        // The cast throws ClassCastException for any NavEvent that is not an AlvaTiaNavEvent, and
        // because that type is sealed the when needs no else branch.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as AlvaTiaNavEvent) {
                AlvaTiaNavEvent.HomeNavAction -> {
                    router.navigateBackOrFinish()
                }

                is AlvaTiaNavEvent.NavigateToRowNavAction -> {
                    router.handleAction(navEvent.navType)
                }

                AlvaTiaNavEvent.AnalyticsCallNavAction -> {
                    analytics.logIrelandClick()
                }

                AlvaTiaNavEvent.AnalyticsBackNavAction -> {
                    analytics.logRestOfWorldClick()
                }
            }
        }
    }
}
