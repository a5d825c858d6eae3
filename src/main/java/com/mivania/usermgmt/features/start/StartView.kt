/*
 * Hosts the start screen. It renders a Compose view from the view model's observed state and
 * passes user actions back to the view model as callbacks. It also turns the view model's
 * navigation events into router calls. A single consent handler pushes the user's analytics choice
 * to the view model, the tracker, crash reporting and the analytics service, then resets the view
 * model state.
 */
package com.mivania.usermgmt.features.start

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsService
import app.biometric.ActivityInjector
import app.common.observeAsState
import app.feature2.FeatureHostBase
import app.start.AppRouter
import app.start.ShareDataDialogTracker
import app.start.StartViewState
import app.start.StartComposeView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

class StartView : FeatureHostBase("Start") {

    @Inject
    lateinit var router: AppRouter

    @Inject
    lateinit var analytics: ShareDataDialogTracker

    @Inject
    lateinit var crashlytics: FirebaseCrashlytics

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var settings: ActivityInjector

    /**
     * Built lazily by the inherited factory on first access and scoped to this fragment, so it
     * outlives recompositions of RootView.
     */
    private val viewModel: StartViewModel by viewModels { factory }

    /**
     * The observed value must be a StartViewState; any other value, including null, makes the cast
     * throw.
     */
    private fun currentState(observeAsState: State<*>): StartViewState = observeAsState.value as StartViewState


    @Composable
    override fun RootView() {
        // Arguments are positional, so their order must match StartComposeView's parameter list.
        StartComposeView(
            currentState(viewModel.observeAsState()),
            ::onEmailFocused,
            viewModel::validateEmail,
            viewModel::onEmailEntered,
            viewModel::loadEnvironmentSuites,
            viewModel::onEmailChanged,
            viewModel::onContinueClicked,
            ::onAnalyticsConfirmed,
            { envInstance, envSuite -> viewModel.savePreferredEnvironment(envInstance, envSuite) }
        )
    }

    override fun loadInitialData() {
        viewModel.loadEmailAddress()
        viewModel.refreshAnalyticsState()
        viewModel.loadPreferredEnvironment()
    }

    /**
     * The consent value goes to each sink in turn, and resetState runs last, after all of them are
     * updated.
     */
    private fun onAnalyticsConfirmed(consented: Boolean) {
        viewModel.saveAnalyticsChoice(consented)
        analytics.onShareDataDialogShown()
        analytics.setAnalyticsEnabled(consented)
        // Queued reports are deleted before collection is set to the user's choice, so crashes recorded before
        // this choice are never uploaded.
        crashlytics.deleteUnsentReports()
        crashlytics.setCrashlyticsCollectionEnabled(consented)
        analyticsService.setEnabled(consented)
        viewModel.resetState()
    }

    private fun onEmailFocused() {
        analytics.onDialogDismissed()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) {
            // The when has no else branch, so it must cover every subclass of the sealed class; a
            // NavEvent of another type makes the cast throw.
            when (it as StartNavEvents) {
                is StartNavEvents.Login -> router.navigateToLogin()
                is StartNavEvents.Registration -> router.openUrl("https://app.insurer.example/account/registration")
                StartNavEvents.ContactUsEvent -> router.navigateToFeature()
                StartNavEvents.BackEvent -> router.openHelp()
            }
        }
    }

}
