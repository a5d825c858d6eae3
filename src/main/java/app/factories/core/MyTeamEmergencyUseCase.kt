package app.factories.core

import app.profile.GetLegacyTeamInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class MyTeamEmergencyUseCase(
    private val getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Any?>(dispatcherProvider.dispatcher()) {
    
    /**
     * The interactor result is returned as Any? with no mapping, so callers must cast it
     * themselves.
     */
    override suspend fun execute(parameters: UseCaseParams): Any? {
        return InteractorExecutor.call(getMyTeamEmergencyDataInteractor, false)
    }
}
