/*
 * Fetches the team response from TeamSource on the dispatcher given to CoroutineUseCase, with
 * execute delegating to loadMyTeam.
 */
package app.providers

import app.contact2.MyTeamResponseModel
import app.data.TeamSource
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class GetMyTeamUseCase(
  val myTeamRepositoryOld: TeamSource,
  dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, MyTeamResponseModel>(
    dispatcherProvider.dispatcher(),
) {

  override suspend fun execute(params: UseCaseParams): MyTeamResponseModel {
    return loadMyTeam(params)
  }

  /**
   * The params argument is accepted to match execute's signature, and the result depends only on
   * the repository.
   */
  suspend fun loadMyTeam(
    useCaseParams: UseCaseParams,
  ): MyTeamResponseModel {
    // The repository result is returned with no mapping.
    return myTeamRepositoryOld.getMyTeam()
  }
}
