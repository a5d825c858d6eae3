/*
 * Returns only the claimsTeam list from the team source's getMyTeam result and drops the rest,
 * running on the dispatcher taken from DispatcherProvider.
 */
package evnevik

import app.contact2.TeamContactModel
import app.common3.DispatcherProvider
import app.data.TeamSource
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams

class MyTeamUseCase(
    myTeamRepositoryOld: TeamSource,
    dispatcherProvider: DispatcherProvider
) :
    CoroutineUseCase<UseCaseParams, List<TeamContactModel>>(
        dispatcherProvider.dispatcher()
    ) {

    private val myTeamRepository = myTeamRepositoryOld


    override suspend fun doWork(params: UseCaseParams): List<TeamContactModel> =
        myTeamRepository.getMyTeam().claimsTeam

}
