package com.mivania.launch.features.launch

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.ui.state.StartupState
import app.factories.SafeLauncher
import app.startup.StartupGateInteractor
import app.activityresult.ActivityResultHelper
import app.usecase2.withDispatcher
import app.common3.BaseViewModel

class LaunchViewModel(
    private val launchInteractor: StartupGateInteractor,
    private val interactorRunner: SafeLauncher,
    private val appUpdateManager: ActivityResultHelper,
) : BaseViewModel<LaunchState>() {

    override fun createInitialState(): LaunchState = LaunchState.Idle

    /**
     * Each call reruns the startup check, including after a cancelled update. It first resets the
     * state to Idle, which the view ignores, then emits one state per result. The result stays set,
     * so a view that is not started yet (or is stopped) still gets it once it starts.
     */
    fun checkLaunchState() {
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { launchInteractor.withDispatcher() },
            onSuccess = { result ->
                val state = when (result) {
                    // Failure carries no code, so the error screen always gets "-1".
                    StartupState.RemoteConfigUnavailable -> LaunchState.Error("-1")
                    StartupState.ForceUpgrade -> LaunchState.Start
                    StartupState.Maintenance -> LaunchState.Retry
                    StartupState.NoInternet -> LaunchState.Proceed
                    StartupState.LoggedOut -> LaunchState.Finish
                    StartupState.LoggedIn -> LaunchState.Done
                }
                updateState { state }
            },
            onStart = {
                updateState { LaunchState.Idle }
            }
        )
    }

    fun startInAppUpdate(
        inAppUpdateLauncher: ActivityResultLauncher<IntentSenderRequest>,
        activity: FragmentActivity,
        callBackToOldForceUpdate: () -> Unit
    ) {
        // The launcher is registered by the fragment when it is created and is only passed through
        // here.
        appUpdateManager.registerLauncher(
            inAppUpdateLauncher,
            activity,
            callBackToOldForceUpdate
        )
    }
}
