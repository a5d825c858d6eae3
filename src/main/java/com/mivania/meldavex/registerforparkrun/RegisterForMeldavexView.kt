package com.mivania.meldavex.registerforparkrun

import android.Manifest
import androidx.compose.runtime.Composable
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import app.register.ui.RegisterAnalyticsTracker
import app.register.ui.RegisterNavigator
import register.registerScreen
import app.rewards.info.BaseFeatureScreen

class RegisterForMeldavexView : BaseFeatureScreen(SCREEN_CLASS_OVERRIDE) {

    @Inject lateinit var router: RegisterNavigator
    @Inject lateinit var analytics: RegisterAnalyticsTracker

    @Composable
    override fun RootView() {
        registerScreen(
            navigateBack = router::navigateBack,
            navigateToScanner = {
                if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                    router.openScanner()
                } else {
                    router.openManualEntry()
                }
            },
            onRegisterStatesReady = {
                analytics.trackContinue()
                router.navigateAfterRegister()
            }
        )
    }

    private companion object {
        /**
         * Passed to the BaseFeatureScreen constructor for this screen.
         */
        const val SCREEN_CLASS_OVERRIDE = "MeldavexRegister"
    }
}
