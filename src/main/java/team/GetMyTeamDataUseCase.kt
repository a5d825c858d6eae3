/*
 * Loads the my-team data and returns the product type found under its twoFactorAuthentication
 * field, ignoring the params it is given.
 */
package team

import app.common3.DispatcherProvider
import app.team.MyTeamGroupsInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.execute

class GetMyTeamDataUseCase(
    private val getMyTeamResponseDataInteractor: MyTeamGroupsInteractor,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, String>(dispatcherProvider.dispatcher()) {

    override suspend fun doWork(params: UseCaseParams): String {
        return fetchTeamName(params)
    }

    @Suppress("RedundantSuspendModifier")
    suspend fun fetchTeamName(params: UseCaseParams): String {
        // A null productType gives an empty string rather than null, so callers always receive a
        // String.
        return execute(getMyTeamResponseDataInteractor, false).twoFactorAuthentication.productType.orEmpty()
    }
}
