/*
 * Hosts the two-factor deregistration screen. Loading starts the request in the view model, and
 * RegistrationState responses and errors are forwarded to it. The nav events it emits become
 * router calls or a deregistration action.
 */
package com.mivania.usermgmt.features.twofactorderegistration

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import app.auth2.RegistrationState
import app.auth2.RegistrationStep
import app.common.observeAsState
import app.common3.NavEvent
import app.deregistration.TwoFactorDeRegistrationComposeView
import app.deregistration.TwoFactorDeRegistrationNavigator
import app.feature2.FeatureScreenBase

class TwoFactorDeRegistrationView : FeatureScreenBase("") {

    /**
     * Must be assigned before any nav event is observed, since every branch except
     * StartTwoFactorDeRegister calls it.
     */
    lateinit var router: TwoFactorDeRegistrationNavigator

    private val viewModel by viewModels<TwoFactorDeRegistrationViewModel> { factory }

    @Composable
    override fun RootView() {
        val viewState by viewModel.observeAsState()
        TwoFactorDeRegistrationComposeView(
            vmState = viewState,
            onClick = { viewModel.clearError() }
        )
    }

    override fun onResponse(response: RegistrationState) {
        viewModel.handleResponse(response)
    }

    override fun onError(exception: Exception?) {
        // A null exception gives a null message, so errorMessage is set to null, yet Failed is
        // still sent.
        viewModel.showError(exception?.message)
    }

    override fun loadInitialData() {
        viewModel.requestDeRegistration()
    }

    override fun observeLiveData() {
        // Cancelled has no branch of its own and reaches navigateToFailure through else, while
        // Failed goes to the start screen instead.
        viewModel.navEventsLiveData.observe(this) { event: NavEvent ->
            when (event) {
                TwoFactorDeRegistrationEvent.Failed -> router.navigateToStart()
                TwoFactorDeRegistrationEvent.ResetPin -> router.navigateToRegisterPin()
                is TwoFactorDeRegistrationEvent.StartTwoFactorDeRegister -> {
                    runAction(event.biometricRequested, RegistrationStep.DEREGISTRATION)
                }
                else -> router.navigateToFailure()
            }
        }
    }
}
