/*
 * Hosts the world assistance Compose screen. Each contact click logs an analytics event with the
 * login flag and then asks the view model for a navigation event. Those events come back through
 * observeLiveData, where the router either goes back or handles the row action.
 */
package com.mivania.emergency.subfeature.worldassist

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import app.assistance.BaseFeature
import app.common.observeAsState
import app.di.fragments.WorldAssistanceFragmentHelper
import app.di.fragments.WorldAssistanceTracker
import app.di.fragments.WorldAssistanceComposeView
import javax.inject.Inject

class WorldAssistanceView : BaseFeature("TordaVelWorld") {

    @Inject
    @Suppress("LateinitUsage")
    lateinit var router: WorldAssistanceFragmentHelper

    @Inject
    @Suppress("LateinitUsage")
    lateinit var analytics: WorldAssistanceTracker

    /**
     * Evaluated on first use. It is false when the fragment has no arguments, and fromBundle
     * throws if a bundle lacks the key.
     */
    private val isLoggedIn: Boolean by lazy { arguments?.let { WorldAssistanceViewArgs.fromBundle(it).isLoggedIn } ?: false }

    @Composable
    override fun RootView() {
        WorldAssistanceComposeView(
            vmState = viewModel.observeAsState().value,
            onBackClick = { viewModel.close() },
            onUsaCanadaPhoneClick = { analytics.trackWorldAssistanceUsCanada(isLoggedIn); viewModel.callPhone(it) },
            onRestOfWorldPhoneClick = { analytics.trackWorldAssistanceRestOfWorld(isLoggedIn); viewModel.dialPhone(it) },
            onTriageEmailClick = { analytics.trackWorldAssistanceEmail(isLoggedIn); viewModel.writeEmail(it) },
            onMultiTripPhoneClick = { analytics.trackMultiTripPhone(isLoggedIn); viewModel.openPhone(it) },
            onMultiTripEmailClick = { analytics.trackMultiTripEmail(isLoggedIn); viewModel.openEmail(it) },
            showNavigationBarSpacer = !isLoggedIn,
        )
    }

    /**
     * viewModels is lazy, so declaring it below RootView is fine; the model is created on first
     * access with the supplied factory.
     */
    private val viewModel by viewModels<WorldAssistanceViewModel> { factory }

    override fun loadInitialData() {
        viewModel.fetchInfo()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // The cast throws if any other NavEvent type reaches this observer. The when stays
            // exhaustive over the sealed class, so a new subtype must be handled here.
            when (val event = it as WorldAssistanceNavEvent) {
                WorldAssistanceNavEvent.Close -> router.navigateBackOrFinish()
                is WorldAssistanceNavEvent.NavigateToRowNavAction -> router.handleAction(event.navType)
            }
        }
    }
}
