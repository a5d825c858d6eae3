/*
 * Shows the launch-failure screen: the error code from navigation arguments goes to
 * LaunchErrorContent, whose back and TordaVel buttons call the router's navigateBack and
 * openEmergencyContacts.
 */
package com.mivania.launch.features.launchError

import androidx.compose.runtime.Composable
import androidx.navigation.fragment.navArgs
import app.errors.BaseScreenFeature
import com.mivania.components.LaunchErrorContent
import app.launch2.EmergencyContactsNavigator
import app.launch2.LaunchErrorViewArgs

internal class LaunchErrorView : BaseScreenFeature(screenName = "AppLaunchLoadingFailure") {
    /**
     * Must be assigned before RootView composes, because the button callbacks are read from it
     * there.
     */
    lateinit var router: EmergencyContactsNavigator

    private val args: LaunchErrorViewArgs by navArgs()

    @Composable
    override fun RootView() {
        LaunchErrorContent.Content(
            errorCode = args.errorCode,
            onBackButtonPressed = router::navigateBack,
            onTordaVelButtonPressed = router::openEmergencyContacts,
        )
    }
}
