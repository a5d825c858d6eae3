/*
 * Hosts the two-factor failure screen. On load it passes the failure model from the navigation
 * arguments to the view model, then draws the view model's state through a Compose view. Button
 * taps go to the view model, which emits navigation events back; the host observes them and turns
 * each into a router call. Every state emission is also logged to analytics with its message. The
 * retry mapping reads the model that loadInitialData stores, so a tap before that load produces no
 * event.
 */
package com.mivania.usermgmt.features.twofactorfailures

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.feature2.FeatureHostBase
import javax.inject.Inject
import features.twofactorfailures.AnalyticsTracker
import features.twofactorfailures.TwoFactorFailuresComposeView
import features.twofactorfailures.TwoFactorFailuresViewArgs
import features.twofactorfailures.TwoFactorFailuresViewNavigator
import app.common.observeAsState

class TwoFactorFailuresView : FeatureHostBase() {
    // region VARS

    @Inject lateinit var router: TwoFactorFailuresViewNavigator
    @Inject lateinit var analytics: AnalyticsTracker
    private val navArgs: TwoFactorFailuresViewArgs by navArgs()
    /**
     * Created lazily from the base class's factory and scoped to this fragment, so it survives
     * configuration changes while the fragment stays.
     */
    private val viewModel by viewModels<TwoFactorFailuresViewModel> { factory }

    // endregion

    // region ON CREATE / OBSERVE LIVEDATA

    override fun loadInitialData() {
        super.loadInitialData()
        // Sets both the model that onFailureActionClick maps to a retry destination and the
        // message the screen shows and analytics logs.
        viewModel.loadFailure(navArgs.twoFactorFailureModel)
    }

    override fun observeLiveData() {
        super.observeLiveData()
        // Runs on every new state, so the message is logged again on each state update, not just
        // once per screen.
        viewModel.stateLiveData.observe(this) { state ->
            analytics.log("Two Factor Failure: ${state.message}")
        }

        viewModel.navEventsLiveData.observe(this) {
            // Only TwoFactorFailuresNavEvent values are expected on this stream; any other
            // NavEvent makes the cast throw.
            when (it as TwoFactorFailuresNavEvent) {
                TwoFactorFailuresNavEvent.PinMismatch -> router.navigateToEnterPin()
                TwoFactorFailuresNavEvent.BiometricNotRecognized -> router.navigateToBiometricTwoFactorAuthorization()
                TwoFactorFailuresNavEvent.BiometricRegistrationFailed -> router.navigateToBiometricTwoFactorRegistration()
                TwoFactorFailuresNavEvent.AuthorizationFailed -> router.navigateToTwoFactorAuthorization()
                TwoFactorFailuresNavEvent.PinRegistrationFailed -> router.navigateToTwoFactorRegistration()
                TwoFactorFailuresNavEvent.IsYourNumberFailed -> router.navigateToIsThisYourNumber()
                TwoFactorFailuresNavEvent.OneTimePasswordFailed -> router.navigateToOneTimePassword()
                TwoFactorFailuresNavEvent.DeregistrationFailed -> router.navigateToTwoFactorDeregistration()
                // The one event that does not return to a retry step; it opens the feature host
                // instead.
                TwoFactorFailuresNavEvent.ContactUs -> router.openFeatureHost()
            }
        }
    }

    //endregion

    // region COMPOSE VIEW

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        // Both callbacks go through the view model, so navigation only happens via the observed
        // event stream above.
        TwoFactorFailuresComposeView(
            vmState = state,
            onTryAgain = { viewModel.onFailureActionClick() },
            onContactUs = viewModel::onContactUsClick,
        )
    }

    // endregion
}
