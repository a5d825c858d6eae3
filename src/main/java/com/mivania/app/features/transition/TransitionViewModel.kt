/*
 * Decides whether the user may move past a transition screen, installing the employee extras
 * feature module on the way if needed. The public entry point checkEmployeeExtras starts a chain
 * of calls, each launched through interactorRunner in viewModelScope. Users without the plan get
 * Ready at once; otherwise the module's install state is checked, it is installed when missing,
 * and the onboarding check then picks Ready or Blocked on navEvents. An install that reports false
 * sets the state to Error, and a thrown failure goes to effects; in both cases no navigation event
 * is sent.
 */
package com.mivania.app.features.transition

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.factories2.UserInfoUseCase
import app.form.field.ModuleInstallListener
import feature.InstallDynamicFeatureInteractor as AppComponent
import feature.FeatureInstallRequest
import feature.IsFeatureInstalledInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import benefits.employee.HasEmployeePlanUseCase

internal class TransitionViewModel(
    private val hasOnboardedEmployeeServicesInteractor: UserInfoUseCase,
    private val hasEmployeeExtrasInteractor: HasEmployeePlanUseCase,
    private val installDynamicFeatureInteractor: AppComponent,
    private val isFeatureInstalledInteractor: IsFeatureInstalledInteractor,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<InstallResult>() {

    /**
     * The state stays Success until an install reports false.
     */
    override fun createInitialState(): InstallResult {
        return InstallResult.Success
    }

    fun checkEmployeeExtras() {
        interactorRunner.launchSafely(
            viewModelScope,
            { InteractorExecutor.execute(hasEmployeeExtrasInteractor) },
            onSuccess = { extras ->
                when (extras) {
                    // Any value other than true, such as false, skips the install and onboarding
                    // checks and lets the user proceed.
                    true  -> checkExtrasInstalled()
                    else  -> navEvents.value = TransitionState.Ready
                }
            }
        )
    }

    private fun checkExtrasInstalled() {
        interactorRunner.launchSafely(
            viewModelScope,
            { CoroutineUseCase.run(isFeatureInstalledInteractor, "f_employee_extras") },
            onSuccess = { installed ->
                when (installed) {
                    true  -> checkOnboardingStatus()
                    false -> installEmployeeExtras()
                }
            }
        )
    }


    /**
     * This is the last step of both paths, whether the module was already installed or has just
     * been installed.
     */
    private fun checkOnboardingStatus() {
        interactorRunner.launchSafely(
            viewModelScope,
            { InteractorExecutor.execute(hasOnboardedEmployeeServicesInteractor) },
            onSuccess = { hasOnboarded ->
                when (hasOnboarded) {
                    true  -> navEvents.value = TransitionState.Ready
                    false -> navEvents.value = TransitionState.Blocked
                }
            }
        )
    }

    private fun installEmployeeExtras() {
        interactorRunner.launchSafely(
            viewModelScope,
            {
                CoroutineUseCase.run(
                    installDynamicFeatureInteractor,
                    FeatureInstallRequest(
                        featureName = "f_employee_extras",
                        progressListener = NoOpInstallProgressListener()
                    )
                )
            },
            onError = { effects.value = it; it.printStackTrace() },
            onSuccess = {
                when (it) {
                    true  -> checkOnboardingStatus()
                    // A false result replaces the state with Error and sends no navigation event.
                    false -> updateState { InstallFailureMapper(it) }
                }
            }
        )
    }

    private object InstallFailureMapper : Function1<InstallResult, InstallResult> {
        /**
         * Ignores the current state and always returns the same Error message.
         */
        override fun  invoke(currentState: InstallResult): InstallResult {
            return InstallResult.Error("Failed to install feature")
        }
    }

    private class NoOpInstallProgressListener(
    ) : ModuleInstallListener {
        /**
         * Progress reports are discarded because nothing here shows install progress.
         */
        override fun onProgress(bytes: Long, of: Long) = Unit
    }
}
