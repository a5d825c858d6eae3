/*
 * Fetches the login assistance help from the remote config repository as a coroutine use case, on
 * the dispatcher that the provider gives.
 */
package app.config2

import app.data.RemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider

class GetRemoteConfigInteractor(
    private val remoteConfigRepository: RemoteConfig,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, app.model.LoginAssistanceHelp>(dispatcherProvider.dispatcher()) {

    /**
     * doWork only forwards to execute with the same params, so both entry points give the same
     * result.
     */
    override suspend fun doWork(params: UseCaseParams) = execute(params)

    /**
     * The login assistance help from remote config, with no mapping here.
     */
    override suspend fun execute(params: UseCaseParams) = remoteConfigRepository.getLoginAssistanceHelp()
}
