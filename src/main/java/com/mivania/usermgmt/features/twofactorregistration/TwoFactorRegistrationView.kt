/*
 * A fragment screen that passes registration callbacks from its base class into
 * TwoFactorRegistrationViewModel and turns the view model's navigation events into router calls.
 * loadInitialData starts registration with the biometric flag from the nav args. onResponse and
 * onError feed results into the view model, whose state drives the Compose view and whose events
 * are handled in observeLiveData. Results from an activity launched with one request code are
 * mapped to retry or dismiss.
 */
package com.mivania.usermgmt.features.twofactorregistration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.auth2.RegistrationState as RegistrationResponse
import app.auth2.RegistrationStep
import com.mirinix.hyprandroidcommon.R
import app.common.observeAsState
import app.feature2.FeatureScreenBase
import com.mivania.usermgmt.features.twofactorregistration.RegistrationIntent as TwoFactorRegistrationNavEvent
import twofactor.registration.TwoFactorNavigator
import twofactor.registration.TwoFactorRegistrationViewArgs

class TwoFactorRegistrationView : FeatureScreenBase("") {
    private val navArgs: TwoFactorRegistrationViewArgs by navArgs()
    private val viewModel: TwoFactorRegistrationViewModel by viewModels { factory }
    /**
     * Must be assigned before a navigation event that uses it arrives, otherwise reading it throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var router: TwoFactorNavigator

    @Composable
    override fun RootView() {
        val vmState by viewModel.observeAsState()
        // Dismissing the snackbar resets the view model's state.
        TwoFactorRegistrationComposeView(vmState) {
            viewModel.onReset()
        }
    }

    override fun onResponse(response: RegistrationResponse) {
        // Whether biometrics are allowed comes from the nav args, not from the response.
        viewModel.onRegistrationResponse(
            response = response,
            isBiometricAllowed = navArgs.isBiometricRequested
        )
    }

    override fun onError(exception: Exception?) {
        viewModel.showError(exception?.message)
    }

    override fun loadInitialData() {
        runAction(navArgs.isBiometricRequested, RegistrationStep.REGISTRATION)
    }

    override fun observeLiveData() {
        viewModel.navEventsLiveData.observe(this) { event ->
            val navEvent = event as TwoFactorRegistrationNavEvent
            when (navEvent) {
                is TwoFactorRegistrationNavEvent.StartTwoFactorFailure -> router.navigateToTwoFactorFailures(
                    navEvent.model
                )
                TwoFactorRegistrationNavEvent.CancelledIntent -> {
                    Toast.makeText(activity, getString(R.string.hypr_cancel), Toast.LENGTH_SHORT).show()
                }
                // A biometric cancel restarts the registration step with biometrics turned off.
                TwoFactorRegistrationNavEvent.BiometricCancelledIntent -> runAction(
                    false,
                    RegistrationStep.REGISTRATION
                )
                TwoFactorRegistrationNavEvent.ResetIntent -> {
                    router.release()
                }
                TwoFactorRegistrationNavEvent.PinFallbackIntent -> {
                    // Starts from the activity's launch extras when present, or a new empty Bundle
                    // otherwise, and adds the deep link URI before handing it to the router.
                    val bundle = requireActivity().intent.extras ?: Bundle()
                    bundle.putString("deepLinkUri", navArgs.deepLinkUri)
                    router.openTransition(navigationExtras = bundle)
                }
                TwoFactorRegistrationNavEvent.CompletedIntent -> router.navigateToMaintenance()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Fallback request code
        if (requestCode == 9822) {
            // Any other result code, including RESULT_OK, is ignored here.
            when (resultCode) {
                Activity.RESULT_CANCELED -> viewModel.onRetry()
                Activity.RESULT_FIRST_USER -> viewModel.onDismiss()
            }
        }
    }
}
