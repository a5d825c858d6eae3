package app.feature.factory

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

typealias GetRemoteConfigUseCase = CoroutineUseCase<UseCaseParams, Boolean>
class GetRemoteConfigFlagUseCase(
    private val remoteConfig: RemoteConfig,
    dispatcherProvider: DispatcherProvider,
) : GetRemoteConfigUseCase(dispatcherProvider.dispatcher()) {
    // Returns the isMeldavexEnabled flag as read from remote config when execute runs.
    override suspend fun execute(params: UseCaseParams) =
        remoteConfig.isMeldavexEnabled
}
