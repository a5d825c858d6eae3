/*
 * Fetches team emergency data by running the legacy team interactor through InteractorExecutor on
 * the dispatcher from DispatcherProvider, ignoring the parameters it is given.
 */
package app.factories.core

import app.model.EmergencyData
import app.profile.GetLegacyTeamInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class MyTeamEmergencyUseCase(
    private val getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, EmergencyData>(dispatcherProvider.dispatcher()) {
    
    /**
     * The interactor result is returned with no mapping.
     */
    override suspend fun execute(parameters: UseCaseParams): EmergencyData {
        return InteractorExecutor.call(getMyTeamEmergencyDataInteractor, false)
    }
}
