/*
 * Shows the no-connection screen. Retry calls the router's navigateBack and dismiss calls
 * openEmergencyContacts, so router must be assigned before RootView composes.
 */
package com.mivania.launch.features.noConnection

import androidx.compose.runtime.Composable
import app.errors.BaseScreenFeature
import app.features.EmergencyContactsLauncher
import app.features.NoConnectionComposeView

internal class NoConnectionView : BaseScreenFeature(screenName = "TordaVelNoConnectivity") {
    lateinit var router: EmergencyContactsLauncher
    @Composable
    override fun RootView() {
        NoConnectionComposeView(
            retryAction = router::navigateBack,
            dismissAction = router::openEmergencyContacts
        )
    }
}
