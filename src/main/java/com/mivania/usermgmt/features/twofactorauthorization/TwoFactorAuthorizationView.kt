/*
 * Hosts the two-factor authorization screen. It renders the view model's state through a Compose
 * screen, and passes registration results, errors and the biometric flag from the nav arguments to
 * the view model. The view model answers with navigation events, which observeLiveData turns into
 * router moves, analytics calls or a new registration action. router and analytics are lateinit,
 * so both must be assigned before the first event arrives.
 */
package com.mivania.usermgmt.features.twofactorauthorization

import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.AnalyticsContinueEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.AnalyticsDismissEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.CancelEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.CompleteEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.ContinueEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.DismissEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.LoginError
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.RetryEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.SkipEvent
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.StartTwoFactorAuthorization
import com.mivania.usermgmt.features.twofactorauthorization.TwoFactorAuthorizationNavEvent.StartTwoFactorFailure
import app.common.observeAsState
import app.feature2.FeatureScreenBase
import app.twofactor.AuthMethodTracker
import app.twofactor.TwoFactorAuthViewState
import app.twofactor.TwoFactorAuthorizationView as TwoFactorAuthorizationScreen
import app.twofactor.TwoFactorAuthorizationViewArgs
import app.twofactor.TwoFactorNavigator

class TwoFactorAuthorizationView : FeatureScreenBase() {

    /**
     * Created lazily on first access, using the factory supplied by the base class.
     */
    private val viewModel: TwoFactorAuthorizationViewModel by viewModels { factory }

    internal lateinit var router: TwoFactorNavigator
    internal lateinit var analytics: AuthMethodTracker

    /**
     * Supplies the biometric request flag and the deep link that is forwarded to the pin and
     * transition routes.
     */
    private val args: TwoFactorAuthorizationViewArgs by navArgs()

    @Composable
    override fun RootView() {
        // The cast requires the view model to publish only TwoFactorAuthViewState; any other state
        // type throws ClassCastException.
        val state = viewModel.observeAsState().value as TwoFactorAuthViewState
        // A dismiss goes to the view model rather than navigating directly.
        TwoFactorAuthorizationScreen(state) { viewModel.onDismiss() }
    }

    override fun onResponse(response: RegistrationState) {
        viewModel.onVerificationResponse(response)
    }

    override fun onError(exception: Exception?) {
        // A null exception, or one without a message, passes null to submitPin.
        viewModel.submitPin(exception?.message)
    }

    override fun loadInitialData() {
        // Starts the flow by telling the view model whether biometrics were requested for this
        // navigation.
        viewModel.onBiometricToggle(args.isBiometricRequested)
    }

    override fun observeLiveData() {
        // StartTwoFactorAuthorization runs the AUTHORIZATION step with biometrics only when they
        // are both registered and requested: registered true with requested false yields false.
        viewModel.navEventsLiveData.observe(this) { event ->
            when (val navEvent = event as TwoFactorAuthorizationNavEvent) {
                ContinueEvent -> router.navigateToEnterPin(args.deepLinkUri)
                RetryEvent -> router.navigateBack()
                CancelEvent -> router.navigateToDeregistration()
                AnalyticsContinueEvent -> {
                    analytics.trackAuthMethod(args.isBiometricRequested)
                    router.navigateToEnterPinAfterFailure(args.deepLinkUri)
                }
                SkipEvent -> router.navigateToEnterPinAfterCancel(args.deepLinkUri)
                is StartTwoFactorAuthorization -> runAction(navEvent.biometricRegistered && args.isBiometricRequested, RegistrationStep.AUTHORIZATION)
                is StartTwoFactorFailure -> {
                    analytics.trackAuthMethod(args.isBiometricRequested)
                    router.navigateToTwoFactorFailures(navEvent.model)
                }
                is LoginError -> {
                    analytics.trackAuthMethod(args.isBiometricRequested)
                    router.navigateToTwoFactorFailures(navEvent.model)
                }
                DismissEvent -> router.navigateToStart()
                // Logs an auth method update, not trackAuthMethod, before launching the transition
                // with the deep link.
                AnalyticsDismissEvent -> {
                    analytics.trackAuthMethodUpdate(args.isBiometricRequested)
                    router.launchTransition(args.deepLinkUri)
                }
                CompleteEvent -> router.navigateToMaintenance()
            }
        }
    }
}
