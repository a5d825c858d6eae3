package app.feature.factory

import app.meldavex.api.AccountApi
import app.meldavex.model.MeldavexUserModel
import app.profile.GetBasicUserInfoInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.setDispatcher
import app.common3.DispatcherProvider

class SubmitMeldavexUserDataUseCase(
    private val getUserInfo: GetBasicUserInfoInteractor,
    private val meldaVexRepository: AccountApi,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, MeldavexUserModel>(
    dispatcherProvider.dispatcher(),
) {

    /**
     * Reads user info without refreshing, then gets the meldavex user for that token and personId,
     * without forcing a reload.
     */
    override suspend fun execute(params: UseCaseParams) = getUserInfo.setDispatcher(shouldRefresh = false)
        .let { userInfo ->
            meldaVexRepository.getUser(
                userInfo.authToken,
                userInfo.personId,
                false,
            )
        }
}
