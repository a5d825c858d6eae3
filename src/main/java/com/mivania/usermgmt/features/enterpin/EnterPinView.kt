/*
 * Hosts the PIN entry screen. It renders EnterPinContent from the view model's observed state,
 * forwards UI callbacks to the view model, starts authorization using the navigation arguments,
 * and turns emitted EnterPinNavEvent values into router calls. The router is lateinit, so it must
 * be assigned before any nav event arrives.
 */
package com.mivania.usermgmt.features.enterpin

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.feature2.FeatureHostBase as UserManagementHost
import app.common.observeAsState
import app.di.pin.EnterPinContent
import app.di.pin.EnterPinRouter
import app.di.pin.EnterPinViewArgs

class EnterPinView :
    UserManagementHost("EnterPin") {
    private val viewModel: EnterPinViewModel by viewModels { factory }

    private val navArgs: EnterPinViewArgs by navArgs()
    lateinit var router: EnterPinRouter

    @Composable
    override fun RootView() {
        // RootView recomposes whenever the view model publishes new state.
        val state by viewModel.observeAsState()
        EnterPinContent(
            vmState = state,
            onPinChanged = { pin -> viewModel.onPinEntered(pin) },
            onForgotPinClick = { viewModel.onForgotPin() },
            onAssistanceClick = { viewModel.onCancelClicked() },
            onForgotPinDialogDismiss = { viewModel.onFocusChanged() },
            onForgotPinConfirmationChange = { code ->
                viewModel.onAuthorizationResult(code)
            },
            onIncorrectPinDismiss = { viewModel.onResetRequested() }
        )
    }

    override fun loadInitialData() {
        viewModel.requestAuthorization(
            isBiometricCancellation = navArgs.isBiometricCancellation,
            isPinFailure = navArgs.isPinFailure
        )
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            when (event as EnterPinNavEvent) {
                EnterPinNavEvent.BackEvent -> router.navigateToLogin()
                // Only Submit and Retry pass the deep link URI from the navigation arguments on to
                // the next screen.
                EnterPinNavEvent.SubmitEvent -> router.navigateToBiometricAuthorization(navArgs.deepLinkUri)
                EnterPinNavEvent.HelpEvent -> router.navigateToTwoFactorDeregistration()
                EnterPinNavEvent.RetryEvent -> router.navigateToTwoFactorAuthorization(navArgs.deepLinkUri)
                EnterPinNavEvent.DismissEvent -> router.navigateToFeature()
            }
        }
    }
}
