/*
 * Hosts a Compose screen in a fragment and connects it to ValreVanViewModel. RootView draws
 * ValreVanComposeView from the observed view state and passes UI events to viewModel.onEvent,
 * while loadInitialData hands the navigation arguments to the view model. observeLiveData answers
 * each posted navigation event with one router or analytics call, and onViewCreated lets the view
 * model intercept bottom-navigation taps.
 */
package com.mivania.tordetor.subfeature.valrevan

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.claims.nav.AnalyticsTracker
import app.claims.nav.ConsentNavigator
import app.claims.nav.ValreVanViewArgs
import com.mivania.app.navigation.authenticated.AuthenticatedNavigationContainerActivity
import app.feature.BaseFeature
import javax.inject.Inject
import app.common.observeAsState

internal class ValreVanView :
    BaseFeature("SyviNorSubmission") {
    /**
     * Created lazily by factory and scoped to this fragment, so the same instance outlives
     * configuration changes.
     */
    private val viewModel by viewModels<ValreVanViewModel> { factory }
    /**
     * Read lazily from the fragment's arguments, so reading it when no arguments were set throws.
     */
    private val navArgs by navArgs<ValreVanViewArgs>()

    @Inject
    lateinit var router: ConsentNavigator

    @Inject
    lateinit var analytics: AnalyticsTracker

    @Composable
    override fun RootView() {
        val uiState: ValreVanViewState by viewModel.observeAsState()
        ValreVanComposeView(
            vmState = uiState,
            onEvent = viewModel::onEvent,
        )
    }

    override fun loadInitialData() {
        // Gives the view model the screen's navigation arguments, and this is where navArgs is
        // first read.
        viewModel.getImmutableData(navArgs)
    }

    override fun observeLiveData() {
        // This unchecked cast throws ClassCastException if any NavEvent other than a
        // ValreVanNavEvent is posted.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as ValreVanNavEvent) {
                ValreVanNavEvent.NavigateBack -> router.openPrivacyConsent()
                ValreVanNavEvent.NavigateToHelp -> router.navigateBack()
                ValreVanNavEvent.NavigateToSupport -> router.popToHome()
                ValreVanNavEvent.NavigateToDashboard -> router.openAdvisoryConsent()
                is ValreVanNavEvent.NavigateToBottomNavItem -> router.popToHomeAndNavigateTo(navEvent.menuItemId)
                is ValreVanNavEvent.NavigateToClaims -> router.openHome()
                ValreVanNavEvent.NavigateToSettings -> router.openMarketingConsent()
                ValreVanNavEvent.NavigateToHome -> router.openPrivacyConsent()
                ValreVanNavEvent.NavigateToProfile -> router.openSurveyConsent()
                ValreVanNavEvent.NavigateToConfirmation -> router.openTermsUrl()
                ValreVanNavEvent.NavigateToSuccess -> router.openWithdrawConsent()

                ValreVanNavEvent.TrackClose -> analytics.flush()
                ValreVanNavEvent.TrackDismiss -> analytics.stop()
                ValreVanNavEvent.TrackSave -> analytics.start()
                is ValreVanNavEvent.TrackSubmitClaim -> analytics.trackEvent(
                    navEvent.status,
                    navEvent.receiptCount,
                    navEvent.patientType,
                )
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After the base setup, every bottom-navigation tap on the host activity goes to
        // viewModel.showSubmitDialog with the tapped item's id, and the interceptor returns true
        // for all of them. The cast requires the host to be an
        // AuthenticatedNavigationContainerActivity, or requireActivity's result throws
        // ClassCastException here.
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as AuthenticatedNavigationContainerActivity)
            .menuItemInterceptor = { menuItem ->
                viewModel.showSubmitDialog(menuItem.itemId)
                true
            }
    }
}
