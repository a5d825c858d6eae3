package com.mivania.launch.features.launch

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import result.LaunchResult
import app.factories.SafeLauncher
import app.startup.StartupGateInteractor
import app.activityresult.ActivityResultHelper
import usecase.withDispatcher
import app.common3.BaseViewModel

class LaunchViewModel(
    private val launchInteractor: StartupGateInteractor,
    private val interactorRunner: SafeLauncher,
    private val appUpdateManager: ActivityResultHelper,
) : BaseViewModel<LaunchState>() {

    override fun createInitialState(): LaunchState = LaunchState.Idle

    /**
     * Each call reruns the startup check, including after a cancelled update. It emits one state
     * per result, then the cleanup step resets the state to Idle, which the view ignores.
     */
    fun checkLaunchState() {
        interactorRunner.launchSafely(
            viewModelScope = viewModelScope,
            getInteractor = { launchInteractor.withDispatcher() },
            onSuccess = { result ->
                val state = when (result) {
                    // Failure carries no code, so the error screen always gets "-1".
                    LaunchResult.Failure -> LaunchState.Error("-1")
                    LaunchResult.UpdateRequired -> LaunchState.Start
                    LaunchResult.ServiceUnavailable -> LaunchState.Retry
                    LaunchResult.NoInternet -> LaunchState.Proceed
                    LaunchResult.StartScreen -> LaunchState.Finish
                    LaunchResult.EnterPin -> LaunchState.Done
                }
                updateState { state }
            },
            onCleanUp = {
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
            launcher = inAppUpdateLauncher,
            activity = activity,
            callBackToOldForceUpdate = callBackToOldForceUpdate
        )
    }
}
