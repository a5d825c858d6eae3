/*
 * Runs the eligibility check when the fragment first loads, draws the view model's state with
 * Compose, and turns the view model's navigation events into router calls. The router must be
 * assigned before any event arrives. Retry and dismiss actions in the UI go straight back to the
 * view model.
 */
package app.di.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.common3.BaseComposeFragment

class EligibilityLoadingView : BaseComposeFragment("DashboardEligibilityLoading") {

    private val viewModel: EligibilityLoadingViewModel by viewModels { factory }
    /**
     * Lateinit, so a navigation event that arrives before this is set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var router: DashboardNavigator

    override fun loadInitialData() {
        super.loadInitialData()
        viewModel.loadEligibilities()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { screen ->
            when (screen as LoadingState) {
                // The deep link URI is null when there are no arguments or no such key.
                LoadingState.AppDashboardLoading -> router.openAuthenticatedScreen(arguments?.getString("deepLinkUri"))
                LoadingState.ShowBiometricScreen -> router.startBiometricRegistration(arguments?.getString("deepLinkUri"))
                LoadingState.ShowTordaVel -> router.openEmergencyContacts()
            }
        }
    }

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        EligibilityLoadingComposeView(
            state,
            onClick = viewModel::onTryAgainClicked,
            onDismiss = viewModel::onTordaVelClick
        )
    }
}
