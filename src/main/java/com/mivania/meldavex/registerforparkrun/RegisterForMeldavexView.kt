/*
 * Shows the register screen as a Compose feature screen and sends each of its three callbacks to
 * the injected navigator. Linking an account checks for camera permission and calls onStart when
 * it is granted, otherwise onDestroy. Registering sends analytics first and then calls onStop.
 */
package com.mivania.meldavex.registerforparkrun

import android.Manifest
import androidx.compose.runtime.Composable
import javax.inject.Inject
import pub.devrel.easypermissions.EasyPermissions
import app.register.ui.RegisterAnalyticsTracker
import app.register.ui.RegisterNavigator
import app.register.ui.registerScreen
import app.rewards.info.BaseFeatureScreen

class RegisterForMeldavexView : BaseFeatureScreen(SCREEN_CLASS_OVERRIDE) {

    @Inject internal lateinit var router: RegisterNavigator
    @Inject lateinit var analytics: RegisterAnalyticsTracker

    @Composable
    override fun RootView() {
        registerScreen(
            onBackClick = router::navigateBack,
            onLinkMyAccountClick = {
                if (EasyPermissions.hasPermissions(requireContext(), Manifest.permission.CAMERA)) {
                    // The permission is only checked here and never requested, so without it the
                    // navigator gets onDestroy.
                    router.onStart()
                } else {
                    router.onDestroy()
                }
            },
            onRegisterClick = {
                analytics.sendAnalytics()
                router.onStop()
            }
        )
    }

    private companion object {
        const val SCREEN_CLASS_OVERRIDE = "MeldavexRegister"
    }
}
