/*
 * Gathers the access token and then the partner id, each through execute(false) on its
 * collaborator, and packs them into BasicUserInfo; params is not read.
 */
package app.profile

import auth3.AccessTokenFetcher
import app.usecase2.CoroutineUseCase
import app.usecase2.execute
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.usecase.GetPartnerId

class GetBasicUserInfoInteractor(val getAuthToken: AccessTokenFetcher, val getPersonId: GetPartnerId, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, BasicUserInfo>(dispatcherProvider.dispatcher()) {
    public override suspend fun doWork(params: UseCaseParams): BasicUserInfo {
        return getBasicUserInfo(params)
    }

    suspend fun getBasicUserInfo(params: UseCaseParams): BasicUserInfo {
        val authToken = getAuthToken.execute(false)
        val personId = getPersonId.execute(false)
        // Arguments go in the data class's declared order, person id first and token second.
        return BasicUserInfo(
                personId,
                authToken
        )
    }
}
