/*
 * Shows a waiting view while the view model runs the startup check, then sends the user to one
 * screen for each state it emits. Loading starts the check, and the observer turns each state into
 * one navigator call. Start begins an in-app update through a launcher registered on the fragment,
 * and a cancelled update runs the check again.
 */
package com.mivania.launch.features.launch

import android.app.Activity.RESULT_CANCELED
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.mivania.components.AppWaitingView
import javax.inject.Inject
import app.launch.LaunchNavigator
import app.launch.LaunchViewArgs
import app.errors.BaseScreenFeature

class LaunchView : BaseScreenFeature("AppLaunchLoading") {

    @Inject
    lateinit var router: LaunchNavigator

    private val navArgs: LaunchViewArgs by navArgs()
    private val viewModel: LaunchViewModel by viewModels { factory }

    // A cancelled in-app update falls back to checking the launch state again.
    private val updateLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_CANCELED) {
                // Only RESULT_CANCELED reruns the check; other result codes leave the current
                // state as it is.
                viewModel.checkLaunchState()
            }
        }

    @Composable
    override fun RootView() {
        AppWaitingView()
    }

    override fun loadInitialData() {
        viewModel.checkLaunchState()
    }

    override fun observeLiveData() {
        // The fragment is the lifecycle owner, so routing runs only while it is at least started.
        viewModel.stateLiveData.observe(this) { state: LaunchState ->
            when (state) {
                // Idle is set at the start of every check, so it must stay a no-op; routing here
                // would navigate before any result exists.
                LaunchState.Idle -> {}

                LaunchState.Proceed -> {
                    router.launchNoInternet()
                }

                LaunchState.Start -> {
                    startUpdateFlow()
                }

                LaunchState.Retry -> {
                    router.launchServiceUnavailable()
                }

                LaunchState.Finish -> {
                    // The logged-in and logged-out routes both pass on the nav args' deep link
                    // unchanged.
                    router.launchStart(navArgs.deepLinkUri)
                }

                LaunchState.Done -> {
                    router.launchEnterPin(navArgs.deepLinkUri)
                }

                is LaunchState.Error -> {
                    router.launchError(state.errorCode)
                }
            }
        }
    }

    private fun startUpdateFlow() {
        // The forced-upgrade lambda goes to the view model, which hands it to registerLauncher
        // with the launcher and activity.
        viewModel.startInAppUpdate(updateLauncher, requireActivity()) {
            router.launchForcedUpgrade()
        }
    }
}
