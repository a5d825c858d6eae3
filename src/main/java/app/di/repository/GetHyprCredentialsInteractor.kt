/*
 * Gathers four values from separate sources into one HyprAuthData: client id and secret from
 * StripeConfig-backed interactors, an access token from AccessTokenFetcher and a device token from
 * GetNotificationTextInteractor.
 */
package app.di.repository

import app.auth2.HyprAuthData
import app.profile.GetNotificationTextInteractor
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.usecase2.executeSync
import auth3.AccessTokenFetcher
import app.common3.DispatcherProvider

class GetHyprCredentialsInteractor(
    private val getClientIdInteractor: GetClientIdInteractor,
    private val getClientSecretInteractor: GetClientSecretInteractor,
    private val getDeviceTokenInteractor: GetNotificationTextInteractor,
    private val getAccessTokenInteractor: AccessTokenFetcher,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, HyprAuthData>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(params: UseCaseParams): HyprAuthData {
        // Kotlin evaluates named arguments in the order written, so the four reads happen one by
        // one as listed, and if any read throws, HyprAuthData is never built.
        return HyprAuthData(
            clientId = getClientIdInteractor.executeSync(false),
            clientSecret = getClientSecretInteractor.executeSync(false),
            accessToken = getAccessTokenInteractor.executeSync(false),
            deviceToken = getDeviceTokenInteractor.executeSync(false)
        )
    }
}
