/*
 * Returns the evneVik contact list built by MyTeamGroupsInteractor, so it holds one distinct
 * contact per policy or the "COR" fallback; each call reruns that interactor.
 */
package app.team

import app.contact2.MyTeamResponseModel
import app.contact2.TeamContactModel
import app.common3.DispatcherProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.InteractorExecutor
import app.usecase2.UseCaseParams

class MyTeamSecondaryInteractor(
    private val getMyTeamResponseDataInteractor: MyTeamGroupsInteractor,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams?, List<TeamContactModel>>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams?): List<TeamContactModel> {
        // A result that is not a MyTeamResponseModel makes the cast throw ClassCastException.
        val response =
            InteractorExecutor.execute(getMyTeamResponseDataInteractor, false) as MyTeamResponseModel
        return response.evneVik
    }
}
