/*
 * Wraps a remote config fetch in a coroutine use case that runs on the dispatcher taken from the
 * provider.
 */
package config.sync

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

/**
 * Fetches the remote config values.
 */
class RemoteConfigFetcher(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, Unit>(
    dispatcherProvider.dispatcher()
) {
    override suspend fun execute(params: UseCaseParams) {
        // The params are unused, so each execution triggers one fetch.
        remoteConfig.fetch()
    }
}
