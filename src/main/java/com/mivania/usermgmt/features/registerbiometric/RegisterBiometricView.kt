/*
 * Hosts the biometric registration Compose screen and routes its taps to the view model and
 * analytics. The view model publishes state and the Completed event, which leads to the
 * authenticated navigator. onResponse and onError forward registration outcomes to the view model,
 * and loadInitialData triggers its seen-flag check.
 */
package com.mivania.usermgmt.features.registerbiometric

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import app.common.observeAsState
import app.feature2.FeatureScreenBase
import app.injection.features.AuthenticatedNavigator
import app.injection.features.BiometricAnalyticsTracker
import app.injection.features.RegisterBiometricComposeView as RegisterBiometricScreen
import javax.inject.Inject

class RegisterBiometricView : FeatureScreenBase("BiometricAuth") {

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        // Opting in starts the REGISTER_BIOMETRIC step with biometrics requested, while No thanks
        // completes at once and navigates exactly like a successful registration.
        RegisterBiometricScreen(
            vmState = viewState,
            onOptIn = {
                runAction(biometricRequested = true, action = RegistrationStep.REGISTER_BIOMETRIC)
                analytics.trackOptIn()
            },
            onNoThanks = {
                viewModel.finishRegistration()
                analytics.trackNoThanks()
            },
            onErrorDismiss = {
                viewModel.hideBiometric()
            }
        )
    }

    override fun observeLiveData() {
        with(viewModel) {
            // The cast assumes every event on this stream is a RegisterBiometricNavEvent, whether
            // it comes from a REGISTERED response or from No thanks.
            navEventsLiveData.observe(this@RegisterBiometricView) { event ->
                if (event as RegisterBiometricNavEvent == RegisterBiometricNavEvent.Completed) {
                    router.navigateToAuthenticated()
                }
            }
        }
    }

    /**
     * Only REGISTERED navigates; any other state shows the error.
     */
    override fun onResponse(response: RegistrationState) {
        viewModel.handleResponse(response)
    }

    /**
     * The exception, even a null one, is never inspected: any failure just raises the error flag.
     */
    override fun onError(exception: Exception?) {
        viewModel.showBiometric()
    }

    override fun loadInitialData() {
        viewModel.checkSeenFlag()
    }

    private val viewModel by viewModels<RegisterBiometricViewModel> { factory }

    @Inject
    lateinit var router: AuthenticatedNavigator

    @Inject
    internal lateinit var analytics: BiometricAnalyticsTracker
}
