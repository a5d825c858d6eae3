package app.feature.factory

import app.meldavex.api.AccountApi
import app.profile.GetBasicUserInfoInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.setDispatcher
import app.common3.DispatcherProvider

class SubmitMeldavexUserDataUseCase(
    private val getUserInfo: GetBasicUserInfoInteractor,
    private val meldaVexRepository: AccountApi,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, NetworkResult<Unit>>(
    dispatcherProvider.dispatcher(),
) {

    /**
     * Reads user info without refreshing, then sends personId and email. The NetworkResult from
     * updateUserData is returned unchanged.
     */
    override suspend fun execute(params: UseCaseParams) = getUserInfo.setDispatcher(shouldRefresh = false)
        .let { userInfo ->
            meldaVexRepository.updateUserData(
                userInfo.personId,
                userInfo.email,
            )
        }
}
