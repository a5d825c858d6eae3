/*
 * Fetches the Alvatia remote config from the config source on the dispatcher the provider
 * supplies, ignoring its params; the result is nullable.
 */
package app.usecase

import app.data.AlvatiaConfigSource
import app.model.AlvatiaRemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetAlvatiaConfig(
    private val alvatiaRemoteConfigRepository: AlvatiaConfigSource,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<UseCaseParams, AlvatiaRemoteConfig?>(dispatcherProvider.dispatcher()) {

    /**
     * Null passes through unchanged to the caller.
     */
    override suspend fun execute(params: UseCaseParams): AlvatiaRemoteConfig? =
        alvatiaRemoteConfigRepository.getConfig()
}
