/*
 * Picks the app's startup state by running gating checks one after another: connectivity, remote
 * config fetch, forced upgrade, app-level maintenance, then login status. Because `when` stops at
 * the first branch that matches, a check runs only if every earlier check passed. So remote config
 * is never fetched while offline.
 */
package app.startup

import app.profile.CheckInternetAvailableInteractor
import app.ui.state.StartupState
import app.usecase.GetMaintenanceStatus
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import auth3.LoggedInChecker
import app.common3.DispatcherProvider

class StartupGateInteractor(
    private val isInternetAvailableInteractor: CheckInternetAvailableInteractor,
    private val shouldForceUpgradeInteractor: MaintenanceCheckInteractor,
    private val hasAppLevelMaintenanceInteractor: GetMaintenanceStatus,
    private val fetchRemoteConfigInteractor: FetchRemoteConfigInteractor,
    private val loggedInInteractor: LoggedInChecker,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, StartupState>(dispatcherProvider.dispatcher()) {

    // The checks run in order and the first one that fails decides the startup state.
    override suspend fun execute(params: UseCaseParams): StartupState {
        // Each check goes through InteractorExecutor.execute with false as its second argument.
        val hasInternet = InteractorExecutor.execute(isInternetAvailableInteractor, false)
        return when {
          !hasInternet ->   StartupState.NoInternet

          // A false fetch result ends startup here, before any maintenance data is read.
          !InteractorExecutor.execute(fetchRemoteConfigInteractor, false) ->   return StartupState.RemoteConfigUnavailable

          InteractorExecutor.execute((shouldForceUpgradeInteractor), false) ->   return StartupState.ForceUpgrade

          // App-wide maintenance is checked only after the forced-upgrade check, so a forced
          // upgrade takes priority when both apply.
          InteractorExecutor.execute(hasAppLevelMaintenanceInteractor, false) ->{
                StartupState.Maintenance}
            // Login status is read only when the device is online, config is active, no upgrade is
            // forced and no maintenance applies.
            !InteractorExecutor.execute(loggedInInteractor, false) ->
                StartupState.LoggedOut
            else -> StartupState.LoggedIn
        }
    }
}
