package app.providers

import app.common3.DispatcherProvider
import app.profile.GetLegacyTeamInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class GetMyTeamEmergencyDataUseCase(
  val getMyTeamEmergencyDataInteractor: GetLegacyTeamInteractor,
  dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Any?>(
    dispatcherProvider.dispatcher(),
) {

  override suspend fun execute(params: UseCaseParams): Any? {
    return loadEmergencyData(params)
  }

  suspend fun loadEmergencyData(
    useCaseParams: UseCaseParams,
  ): Any? {
    // Only the alvatia isEnabled flag is returned. The rest of the interactor result is dropped,
    // and failures from the interactor propagate to the caller.
    return InteractorExecutor.execute(getMyTeamEmergencyDataInteractor, false).alvatia.shouldDisplay
  }
}
