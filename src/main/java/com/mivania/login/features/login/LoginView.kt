/*
 * Hosts the login password screen in Compose. It renders the view model's state, passes user input
 * to the view model, and turns each emitted LoginNavEvent into a router call. On start it loads
 * the stored email and the two-factor PIN status, and it logs password analytics when the state
 * changes.
 */
package com.mivania.login.features.login

import android.os.Bundle
import androidx.annotation.Keep
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.common.observeAsState
import app.featurescreen.BaseFeatureScreen
import app.di.login.FragmentNavigator
import app.di.login.PasswordAnalyticsTracker
import javax.inject.Inject

@Keep
class LoginView : BaseFeatureScreen(screenName = "LoginPassword") {

    @Inject
    internal lateinit var router: FragmentNavigator

    @Inject
    internal lateinit var analytics: PasswordAnalyticsTracker

    private val viewModel: LoginViewModel by viewModels { factory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sends the system back press to the same handler as the toolbar back button, so both take
        // one path.
        onBackPressed(viewModel::onToolbarBackClick)
    }

    @Composable
    override fun RootView() {
        val state by viewModel.observeAsState()
        // The password-reset action skips the view model and opens a web page through the router
        // directly.
        LoginComposeView(
            state,
            viewModel::onToolbarBackClick,
            viewModel::onEmailChange,
            viewModel::onPasswordChange,
            viewModel::login,
            { router.openUrl("https://app.provider.example/portal/login/request-password-reset") },
            viewModel::onErrorDismissed,
            viewModel::onContactUsClick,
        )
    }


    override fun loadInitialData() {
        viewModel.loadEmailAddress()
        viewModel.loadTwoFactorPinRegistered()
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { navEvent ->
            when (val event = navEvent as LoginNavEvent) {
                LoginNavEvent.NavigateBack -> router.navigateBack()
                is LoginNavEvent.FutureDatedPolicy ->
                    router.navigateToFutureDatedPolicy(event.effectiveDate, event.serverTime)
                LoginNavEvent.IsThisYourNumber -> {
                    analytics.logPasswordCompleted()
                    // Passes the launching intent's data URI as a string; if the URI is absent,
                    // toString on the null value yields the text "null".
                    router.navigateToIsThisYourNumber(requireActivity().intent.data.toString())
                }
                LoginNavEvent.ContactUs -> router.navigateToFeature()
            }
        }
        // Success and error both log the same started event; NoneEffect logs nothing.
        viewModel.stateLiveData.observe(this) { state ->
            when (state.loginResult) {
                is LoginViewEffect.SuccessEffect -> analytics.logPasswordStarted()
                is LoginViewEffect.ErrorEffect -> analytics.logPasswordStarted()
                // This branch returns null only so that the when covers every case.
                LoginViewEffect.NoneEffect -> null
            }
        }
    }
}
