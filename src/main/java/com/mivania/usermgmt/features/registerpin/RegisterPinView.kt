/*
 * Shows the PIN registration screen, feeding it the view model's observed state and device
 * biometric support. When a PIN is submitted, it stores the PIN and routes on to the biometric or
 * non-biometric step, passing the deep link from the navigation arguments.
 */
package com.mivania.usermgmt.features.registerpin

import androidx.biometric.BiometricManager
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.common.observeAsState
import app.di.navigation.AnalyticsTracker
import app.di.navigation.PinNavigator
import app.di.navigation.PinViewModel
import app.di.navigation.RegisterPinViewArgs
import app.di.navigation.RegisterPinComposeView as showRegisterPinScreen
import app.feature2.FeatureHostBase

class RegisterPinView : FeatureHostBase("RegisterPin"){

    /**
     * Both lateinit fields must be assigned before any screen callback fires, or accessing them
     * throws.
     */
    internal lateinit var router: PinNavigator

    internal lateinit var analytics: AnalyticsTracker


    private val navArgs by navArgs<RegisterPinViewArgs>()

    private val viewModel by viewModels<PinViewModel> { factory }
    /**
     * Computed once on first read, which needs an attached activity; true only for
     * BIOMETRIC_SUCCESS with weak biometrics.
     */
    private val biometricAvailable by lazy {
        BiometricManager.from(this.requireActivity()).canAuthenticate(
            BiometricManager.Authenticators.BIOMETRIC_WEAK
        ) == BiometricManager.BIOMETRIC_SUCCESS
    }

    @Composable
    override fun RootView() {
        val result = viewModel.observeAsState()

        showRegisterPinScreen(result.value,
            biometricAvailable,
            {viewModel.updateOtp(it)},
            {pin, status -> registerPin(pin, status)},
            {router.navigateBackOrFinish()})
    }

    private fun registerPin(pin: String, status: Boolean){
        viewModel.setPin(pin)
        // The PIN is stored first on both paths; the analytics event fires only when status is
        // true.
        if (status) {
            analytics.sendEvent()
            router.navigateWithBiometric( navArgs.deepLinkUri)
        } else {
            router.navigateWithoutBiometric( navArgs.deepLinkUri)
        }
    }
}
