/*
 * Use case reporting whether the internet is reachable, run on the dispatcher from
 * DispatcherProvider; doWork forwards to isInternetAvailable, which ignores params and asks
 * InternetAvailabilityProvider.
 */
package app.profile

import app.data.InternetAvailabilityProvider
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class CheckInternetAvailableInteractor(val internetAvailabilityProvider: InternetAvailabilityProvider, dispatcherProvider: DispatcherProvider) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    public override suspend fun doWork(params: UseCaseParams): Boolean {
        return isInternetAvailable(params)
    }

    suspend fun isInternetAvailable(params: UseCaseParams): Boolean {
        return internetAvailabilityProvider.isInternetAvailable()
    }
}
