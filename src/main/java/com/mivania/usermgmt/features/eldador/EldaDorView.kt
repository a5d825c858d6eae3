/*
 * Fragment screen that draws a Compose view from its view model's state and sends user actions
 * both to the view model and to an analytics tracker. In loadInitialData, the navigation arguments
 * set up the view model. In observeLiveData, error effects are logged and navigation events become
 * router calls. Both router and analytics are lateinit and must be assigned before any callback or
 * observer fires.
 */
package com.mivania.usermgmt.features.eldador

import android.os.Bundle
import android.view.View
import eldador.compose.EldaDorFragment
import eldador.compose.EldaDorViewArgs
import eldador.compose.AnalyticsTracker
import eldador.compose.eldaDorComposeView
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.feature2.FeatureHostBase

class EldaDorView :
    FeatureHostBase("EldaDor") {

    private val viewModel: EldaDorViewModel by viewModels { factory }
    /**
     * Read lazily from the fragment arguments; reading it when the fragment has no arguments
     * throws IllegalStateException.
     */
    private val navArgs: EldaDorViewArgs by navArgs()

    lateinit var router: EldaDorFragment

    lateinit var analytics: AnalyticsTracker

    @Composable
    override fun RootView() {
        with(viewModel) {
            // Each click runs the view model action first and then its analytics call: the call
            // button starts a session, submitting flushes, and continue ends the session.
            eldaDorComposeView(
                state = observeAsState().value,
                onBackClick = viewModel::onBackPressed,
                onCallClick = {
                    loadPhoneNumber()
                    analytics.startSession()
                },
                onSubmitPhoneNumber = {
                    submitCallbackRequest(it)
                    analytics.flush()
                },
                onContinueClick = {
                    viewModel.onCloseClicked()
                    analytics.endSession()
                },
                onDismiss = viewModel::clearError
            )
        }
    }

    override fun loadInitialData() {
        viewModel.initialize(
            partnerId = navArgs.partnerId,
            firstName = navArgs.firstName,
            lastName = navArgs.lastName,
            screenTypeIntentValue = navArgs.screenType
        )
    }

    override fun observeLiveData() {
        viewModel.effectsLiveData.observe(this) {
            // Every effect is assumed to be a Throwable; any other value throws ClassCastException
            // here.
            analytics.logEvent("EldaDor Error: ${(it as Throwable).message}")
        }
        viewModel.navEventsLiveData.observe(this) {
            when (it as EldaDorNavEvent) {
                EldaDorNavEvent.Close -> router.navigateToLogin()
                is EldaDorNavEvent.PhoneNumberLoaded -> router.dial((it as EldaDorNavEvent.PhoneNumberLoaded).phoneNumber)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The system back button goes to the same onBackPressed handler as the on-screen back
        // button.
        onBackPressed(viewModel::onBackPressed)
    }
}
