package app.feature.factory

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import dispatchers.DispatcherProvider

typealias GetRemoteConfigUseCase = CoroutineUseCase<Boolean>
class GetRemoteConfigFlagUseCase(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider,
) : GetRemoteConfigUseCase(dispatcherProvider.io()) {
    // Returns the isMeldavexEnabled flag as read from remote config when execute runs.
    override suspend fun execute(params: UseCaseParams) =
        remoteConfig.isMeldavexEnabled
}
