/*
 * Decides whether startup must force an upgrade. It asks the maintenance-model interactor for
 * application-scope entries and compares each entry's minimum version with the installed app
 * version.
 */
package app.startup

import app.repository.MaintenanceRepository
import app.maintenance.GetMaintenanceModelForScopeInteractor
import app.maintenance.MaintenanceModelParam
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import maintenance2.ScopeType

class MaintenanceCheckInteractor(
    private val getMaintenanceModelForScopeInteractor: GetMaintenanceModelForScopeInteractor,
    private val maintenanceRepository: MaintenanceRepository,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    // An upgrade is forced when an application-scope entry requires a newer app version and asks for it.
    override suspend fun execute(params: UseCaseParams): Boolean {
        // Elvis binds tighter than the comparison, so a null minimum counts as 0. The it != null
        // check stops null entries from ever matching. For example, minimum 120, installed 115 and
        // forceUpgrade true give true. An empty list gives false.
        return getMaintenanceModelForScopeInteractor.withDispatcher(MaintenanceModelParam(true, ScopeType.APPLICATION,true)).any { it?.minimumAppVersion ?: 0 > maintenanceRepository.getAppVersion()
                && (it != null && it.forceUpgrade)
        }
    }

}
