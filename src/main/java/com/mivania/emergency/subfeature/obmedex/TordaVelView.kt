/*
 * Fragment hosting the Compose screen: it renders the view model's state, forwards back and row
 * clicks to the view model, and turns the navigation events it emits into router calls.
 */
package com.mivania.emergency.subfeature.obmedex

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.common3.BaseComposeFragment
import app.obmedex.FragmentHost
import app.obmedex.TordaVelComposeView

class TordaVelView : BaseComposeFragment("TordaVelCategories") {
    /**
     * Must be assigned before any navigation event is delivered, since the observer reads it and
     * an unassigned lateinit throws.
     */
    lateinit var router: FragmentHost
    private val viewModel: TordaVelViewModel by viewModels { factory }

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        TordaVelComposeView(viewState,
            viewModel::onToolbarBackClicked,
            viewModel::onRowItemClick)
    }

    override fun loadInitialData() {
        viewModel.loadContacts()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (val event = navEvent as TordaVelNavEvent) {
                TordaVelNavEvent.NavigateBack -> router.navigateBackOrFinish()
                is TordaVelNavEvent.NavigateToRowNavAction -> router.handleAction(event.navType)
            }
        }
    }

}
