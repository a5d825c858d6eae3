package app.feature.factory

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import dispatchers.DispatcherProvider

class GetRemoteConfigValueUseCase(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider,
) : CoroutineUseCase<String>(dispatcherProvider.io()) {
    /**
     * Returns the same meldavexEndData value that GaldeVikUseCase uses as endData.
     */
    override suspend fun execute(params: UseCaseParams) =
        remoteConfig.meldavexEndData
}
