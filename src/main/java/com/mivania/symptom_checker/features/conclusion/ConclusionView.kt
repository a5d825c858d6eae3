/*
 * Compose screen showing the symptom-check conclusion for the traversal id passed in navigation
 * args. loadInitialData asks the view model to load that traversal and installs a menu interceptor
 * on the hosting activity. RootView renders the observed state and forwards user actions to the
 * view model. observeLiveData turns the view model's navigation events into router calls or
 * bottom-tab switches. The host activity must be an AuthenticatedNavigationContainerActivity, or
 * the casts throw.
 */
package com.mivania.symptom_checker.features.conclusion

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.conclusion.ConclusionNavigator
import app.conclusion.ConclusionViewArgs
import app.navigation5.BaseFeatureScreen
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import io.noties.markwon.Markwon
import javax.inject.Inject

class ConclusionView : BaseFeatureScreen("SymptomCheckConclusion") {

    @Inject
    lateinit var router: ConclusionNavigator

    @Inject
    lateinit var markwon: Markwon

    private val navArgs by navArgs<ConclusionViewArgs>()

    private val viewModel: ConclusionViewModel by viewModels { scFactory }

    /**
     * Reading value inside composition makes RootView recompose when the observed state changes.
     */
    private fun unwrapState(state: State<ConclusionViewState>): ConclusionViewState {
        return state.value
    }

    @Composable
    override fun RootView() {
        val state = unwrapState(viewModel.observeAsState())

        ConclusionComposeView(
            state,
            viewModel::showCloseDialog,
            viewModel::postClose,
            viewModel::postMessage,
            viewModel::hideCloseDialog,
            {
                // Swaps in the interceptor that returns false before the view model handles the
                // destination.
                showCloseMenu()
                viewModel.handleDestination()
            },
            { viewModel.onTraversalIdReceived(navArgs.traversalId) },
            viewModel::openDestinationDialog,
            viewModel::showFinalDestination,
            markwon
        )
    }

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.loadConclusionData(navArgs.traversalId)
        val authenticatedActivity = requireActivity() as AuthenticatedNavigationContainerActivity

        // Records the tapped menu item id in the view model and returns true; showCloseMenu later
        // replaces this with a version returning false.
        authenticatedActivity.menuItemInterceptor = {
            viewModel.setMenuItemId(it.itemId)
            true
        }
    }

    private fun showCloseMenu() {
        val authenticatedActivity = requireActivity() as AuthenticatedNavigationContainerActivity

        authenticatedActivity.menuItemInterceptor = {
            viewModel.setMenuItemId(it.itemId)
            false
        }
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // The cast throws ClassCastException if anything other than a ConclusionNavEvent is
            // posted.
            when (val event = it as ConclusionNavEvent) {
                is ConclusionNavEvent.Explanation -> {
                    router.navigateToExplanation(event.text)
                }
                ConclusionNavEvent.PopToTraversal -> {
                    router.popToTraversal()
                }
                ConclusionNavEvent.NavigateToTraversal -> {
                    router.navigateToTraversal()
                }
                ConclusionNavEvent.NavigateToInfo -> {
                    router.navigateToInfo()
                }
                is ConclusionNavEvent.SelectTab -> {
                    // SelectTab goes to the host activity rather than the router, switching its
                    // bottom tab.
                    val authenticatedActivity = requireActivity() as AuthenticatedNavigationContainerActivity
                    authenticatedActivity.selectBottomTab(event.tab)
                }
            }
        }
    }
}
