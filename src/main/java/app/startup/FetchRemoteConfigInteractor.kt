/*
 * Wraps the remote config fetch-and-activate call as a coroutine use case that runs on the
 * dispatcher the provider supplies.
 */
package app.startup

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class FetchRemoteConfigInteractor(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Boolean>(dispatcherProvider.dispatcher()) {

    /**
     * Params are ignored, and the Boolean from fetchAndActivate is returned unchanged.
     */
    override suspend fun execute(params: UseCaseParams): Boolean =
        remoteConfig.fetchAndActivate()
}
