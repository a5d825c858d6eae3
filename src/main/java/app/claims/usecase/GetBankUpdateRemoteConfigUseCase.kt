/*
 * Returns the bank update configuration straight from SSRemoteConfigRepository and ignores its
 * input. LoadPartnerBankUpdateUseCase runs it to get bank names and message texts.
 */
package app.claims.usecase

import app.claims.SSBankUpdateRemoteConfig
import app.usecase2.CoroutineUseCase
import app.usecase2.UseCaseParams
import app.common3.DispatcherProvider
import app.syvinor.SSRemoteConfigRepository

class GetBankUpdateRemoteConfigUseCase(
    private val remoteConfig: SSRemoteConfigRepository,
    dispatcherProvider: DispatcherProvider
) : CoroutineUseCase<UseCaseParams, SSBankUpdateRemoteConfig>(dispatcherProvider.dispatcher()) {

    override suspend fun execute(input: UseCaseParams): SSBankUpdateRemoteConfig {
        return remoteConfig.getBankUpdateConfig()
    }
}
