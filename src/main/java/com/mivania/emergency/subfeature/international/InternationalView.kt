/*
 * Fragment that hosts the international Compose screen. It renders the view model's observed state
 * and forwards close and menu clicks back to the view model. It also triggers the initial load and
 * handles each emitted navigation event. Close and row actions go to the router, while Call, Chat
 * and Email only record analytics.
 */
package com.mivania.emergency.subfeature.international

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.common3.BaseComposeFragment
import international.AnalyticsTracker
import international.FragmentBridge
import international.InternationalScreen

class InternationalView : BaseComposeFragment("TordaVelInternational") {

    /**
     * Both lateinit fields must be assigned before an event arrives, because reading an unassigned
     * lateinit var throws UninitializedPropertyAccessException.
     */
    lateinit var router: FragmentBridge
    lateinit var analytics: AnalyticsTracker

    /**
     * The view model is created lazily from the base class factory and is scoped to this fragment.
     */
    private val viewModel: InternationalViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val rootData = viewModel.observeAsState().value
        InternationalScreen(rootData,
            onClose = { viewModel.closeScreen() },
            onMenuClick = { viewModel.handleModel(it) }
        )
    }

    override fun loadInitialData() {
        viewModel.loadInfo()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (val event = navEvent as InternationalNavEvent) {
                InternationalNavEvent.Close -> router.navigateBackOrFinish()
                is InternationalNavEvent.NavigateToRowNavAction -> router.handleAction(event.navType)
                InternationalNavEvent.Call -> analytics.trackInternationalClick()
                InternationalNavEvent.Chat -> analytics.trackUsaClick()
                InternationalNavEvent.Email -> analytics.trackEmailClick()
            }
        }
    }
}
