/*
 * Wraps the DataSource's retrieveDalroDorConfig call as a coroutine use case that runs on the
 * dispatcher from DispatcherProvider, with execute handing straight over to getConfig.
 */
package dalrodor

import dagger.Reusable
import app.common3.DispatcherProvider
import javax.inject.Inject
import domain.contract.DataSource
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import mimerio.ConfigResult

/**
 * Returns the DalroDorConfig from the DataSource.
 */
@Reusable
class DalroDorConfigUseCase @Inject constructor(
    private val dalroDorRemoteConfigRepository: DataSource,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, ConfigResult>(dispatcherProvider.dispatcher()) {

    /**
     * This is the CoroutineUseCase entry point, and it only forwards to getConfig.
     */
    override suspend fun execute(params: UseCaseParams) = getConfig(params)

    /**
     * params is never read, and the ConfigResult comes back from the DataSource unchanged.
     */
    suspend fun getConfig(params: UseCaseParams): ConfigResult =
        dalroDorRemoteConfigRepository.retrieveDalroDorConfig()
}
