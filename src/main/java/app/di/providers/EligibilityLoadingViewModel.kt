/*
 * Runs the eligibility refresh through SafeLauncher in viewModelScope. Loading and failure show up
 * as screen state, and the eligibility outcome is sent as a navigation event. Retrying reruns the
 * same load, and the dismiss action only sends a navigation event.
 */
package app.di.providers

import androidx.lifecycle.viewModelScope
import app.common3.BaseViewModel
import app.factories.SafeLauncher
import app.usecase2.execute
import eligibility2.EligibilityResult
import eligibility2.RefreshEligibilityStatus

class EligibilityLoadingViewModel(
    private val loadEligibilitiesAndSetAnalyticsInteractor: RefreshEligibilityStatus,
    private val interactorRunner: SafeLauncher
) : BaseViewModel<EligibilityLoadingState>() {

    override fun createInitialState(): EligibilityLoadingState {
        return EligibilityLoadingState.Loading
    }

    fun loadEligibilities() {
        // onStart resets the state to Loading on every run, so a retry from Error shows Loading
        // again.
        interactorRunner.launchSafely(
            scope = viewModelScope,
            block = { loadEligibilitiesAndSetAnalyticsInteractor.execute() },
            onError = { err -> updateState { EligibilityLoadingState.Error(err.errorCode) } },
            onSuccess = { eligibility ->
                when (eligibility) {
                    // Any result other than these two sends no event and leaves the state at
                    // Loading.
                    EligibilityResult.NotEligible -> sendNavEvent(LoadingState.AppDashboardLoading)
                    EligibilityResult.Eligible -> sendNavEvent(LoadingState.ShowBiometricScreen)
                    else -> {
                    }
                }
            },
            onStart = { updateState { EligibilityLoadingState.Loading } }
        )
    }

    fun onTryAgainClicked() {
        loadEligibilities()
    }

    fun onTordaVelClick() {
        sendNavEvent(LoadingState.ShowTordaVel)
    }
}
