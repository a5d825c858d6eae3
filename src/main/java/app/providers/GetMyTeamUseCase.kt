package app.providers

import app.data.TeamSource
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class GetMyTeamUseCase(
  val myTeamRepositoryOld: TeamSource,
  dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, Any?>(
    dispatcherProvider.dispatcher(),
) {

  /**
   * params is ignored, so any UseCaseParams gives the same result.
   */
  override suspend fun execute(params: UseCaseParams): Any? {
    return loadMyTeam(params)
  }

  suspend fun loadMyTeam(
    useCaseParams: UseCaseParams,
  ): Any? {
    // The repository result is returned untyped as Any?, so callers must cast it.
    return myTeamRepositoryOld.getMyTeam()
  }
}
